/*
 * Turns a snapshot of ad entries into saved ad settings. Callback b walks the snapshot's children
 * and appends one AdInfo per child to the list given to the constructor. It then reads the first
 * list entry to switch ads on or off through AdPrefs. When ads are on, each entry whose title
 * names a known slot is stored as Gson JSON under that slot's key in the LEDSMARTCLOCPrefs
 * preferences file. Callback a only logs the error.
 */
package app.clock.ads;

import android.content.Context;
import android.util.Log;

import app.shared.prefs.AdPrefs;

import c.d.d.n.b_2$a;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class AdConfigValueListener implements c.d.d.n.k {
    /**
     * Shared with the caller and only appended to here, never cleared, so across repeated
     * snapshots get(0) stays the first entry ever added.
     */
    public final ArrayList adList;
    public final Context context;

    @Override
    public void a(c.d.d.n.d_2 error) {
        Log.e("TAG", "Failed to read value.", new c.d.d.n.e_2("Firebase Database error: " + error.d));
    }

    @Override
    public void b(c.d.d.n.c_2 snapshot) {
        try {
            Iterator<c.d.d.n.q.m> nodeIterator = snapshot.a.iterator();
            c.d.d.n.b_2 children = new c.d.d.n.b_2(snapshot, nodeIterator);
            b_2$a childIterator = new b_2$a(children);
            while (childIterator.hasNext()) {
                c.d.d.n.c_2 postSnapshot = (c.d.d.n.c_2) childIterator.next();
                String adId = String.valueOf(postSnapshot.a("ad_id").b());
                String adTitle = String.valueOf(postSnapshot.a("ad_title").b());
                // An entry titled status keeps only its id and title, so its adStatus stays null.
                if (Objects.equals(adTitle, "status")) {
                    adList.add(new AdInfo(adId, adTitle));
                } else {
                    String adType = String.valueOf(postSnapshot.a("ad_type").b());
                    String adStatus = String.valueOf(postSnapshot.a("ad_status").b());
                    adList.add(new AdInfo(adId, adTitle, adType, adStatus));
                }
            }
            // The first entry carries the global ad status in its id
            // Only exact, case-sensitive "enable" turns ads on; any other id turns them off.
            boolean enabled = Objects.equals(((AdInfo) adList.get(0)).adId, "enable");
            // If the list was empty, the get(0) above has already thrown into the catch below, so
            // neither branch here runs and the enabled flag is left as it was.
            if (enabled) {
                int sizes = adList.size();
                for (int i = 0; i < sizes; i++) {
                    AdPrefs.setAdEnabled(context, Boolean.TRUE);
                    {
                        // Titles are matched exactly and case-sensitively. A later entry with the
                        // same title overwrites the earlier one's key, so with two banner entries
                        // the second wins. Unmatched titles, such as status, are not saved.
                        enabled = Objects.equals(((AdInfo) adList.get(i)).adTitle, "interstitial");
                        if (enabled) {
                            // Gson writes the entry under its SerializedName keys ad_id, ad_title
                            // and ad_status, and apply() queues the write without blocking.
                            context.getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).edit().putString("INTERSTITIAL_AD_C", new Gson().toJson(adList.get(i))).apply();
                        } else {
                            enabled = Objects.equals(((AdInfo) adList.get(i)).adTitle, "splash_interstitial");
                            if (enabled) {
                                context.getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).edit().putString("INTERSTITIAL_SPLASH_AD_C", new Gson().toJson(adList.get(i))).apply();
                            } else {
                                enabled = Objects.equals(((AdInfo) adList.get(i)).adTitle, "banner");
                                if (enabled) {
                                    context.getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).edit().putString("BANNER_AD_C", new Gson().toJson(adList.get(i))).apply();
                                } else {
                                    enabled = Objects.equals(((AdInfo) adList.get(i)).adTitle, "main_native");
                                    if (enabled) {
                                        context.getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).edit().putString("NATIVE_AD_C", new Gson().toJson(adList.get(i))).apply();
                                    }
                                }
                            }
                        }
                    }
                }
                Log.e("AFTER", "AFTER");
                // Runs once per enabled snapshot, after every slot key has been handed to apply().
                AdPrefs.onAdIdsSaved(this.context);
            } else {
                AdPrefs.setAdEnabled(context, Boolean.FALSE);
            }
        } catch (Exception ex) {
            // Any exception, including a failed cast or the empty-list case, becomes a log line;
            // entries already appended and keys already saved stay as they are.
            Log.e("TAG", "Ex is: " + ex.getMessage());
        }
    }

    public AdConfigValueListener(ArrayList adList, Context context) {
        super();
        this.adList = adList;
        this.context = context;
    }
}
