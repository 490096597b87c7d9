package app.clock.ads;

import android.content.Context;
import android.util.Log;

import app.shared.prefs.AdPrefs;

import c.d.d.n.b_2$a;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Reads the ad configuration children into adList and saves the known units under fixed preference
 * keys.
 */
public final class AdConfigValueListener implements c.d.d.n.k {
    public final ArrayList adList;
    public final Context context;

    @Override
    public void a(c.d.d.n.d_2 error) {
        // A read error is only logged, and stored ad settings stay as they were.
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
                c.d.d.n.c_2 adId = postSnapshot.a("ad_id");
                Object idValue = adId.b();
                // A null value becomes the text "null" here, not a null reference.
                String adId2 = String.valueOf(idValue);
                c.d.d.n.c_2 adTitle = postSnapshot.a("ad_title");
                Object titleValue = adTitle.b();
                String adTitle2 = String.valueOf(titleValue);
                // A row titled "status" carries only id and title; its id holds the switch checked
                // below.
                if (Objects.equals(adTitle2, "status")) {
                    adList.add(new AdInfo(adId2, adTitle2));
                } else {
                    c.d.d.n.c_2 adType = postSnapshot.a("ad_type");
                    Object typeValue = adType.b();
                    String adType2 = String.valueOf(typeValue);
                    c.d.d.n.c_2 adStatus = postSnapshot.a("ad_status");
                    Object statusValue = adStatus.b();
                    String adStatus2 = String.valueOf(statusValue);
                    adList.add(new AdInfo(adId2, adTitle2, adType2, adStatus2));
                }
            }
            // The first entry carries the global ad status in its id
            Object obj = adList.get(0);
            // Only exact, case-sensitive "enable" turns ads on; any other id turns them off.
            boolean enabled = Objects.equals(((AdInfo) obj).adId, "enable");
            if (enabled) {
                int sizes = adList.size();
                for (int i = 0; i < sizes; i++) {
                    Context context = this.context;
                    Boolean bool = Boolean.TRUE;
                    AdPrefs.setAdEnabled(context, bool);
                    {
                        // Only four titles are saved, and other rows are skipped. A repeated title
                        // overwrites the value saved for the earlier row.
                        Object obj2 = adList.get(i);
                        enabled = Objects.equals(((AdInfo) obj2).adTitle, "interstitial");
                        if (enabled) {
                            Context context2 = this.context;
                            final String key = "INTERSTITIAL_AD_C";
                            Gson gson = new Gson();
                            AdInfo interstitialAdC = (AdInfo) adList.get(i);
                            context2.getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).edit().putString(key, gson.toJson(interstitialAdC)).apply();
                        } else {
                            Object obj3 = adList.get(i);
                            enabled = Objects.equals(((AdInfo) obj3).adTitle, "splash_interstitial");
                            if (enabled) {
                                Context context3 = this.context;
                                final String key3 = "INTERSTITIAL_SPLASH_AD_C";
                                Gson gson2 = new Gson();
                                AdInfo interstitialSplashAdC = (AdInfo) adList.get(i);
                                context3.getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).edit().putString(key3, gson2.toJson(interstitialSplashAdC)).apply();
                            } else {
                                Object obj4 = adList.get(i);
                                enabled = Objects.equals(((AdInfo) obj4).adTitle, "banner");
                                if (enabled) {
                                    Context context4 = this.context;
                                    final String key5 = "BANNER_AD_C";
                                    Gson gson3 = new Gson();
                                    AdInfo bannerAdC = (AdInfo) adList.get(i);
                                    context4.getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).edit().putString(key5, gson3.toJson(bannerAdC)).apply();
                                } else {
                                    Object obj5 = adList.get(i);
                                    enabled = Objects.equals(((AdInfo) obj5).adTitle, "main_native");
                                    if (enabled) {
                                        Context context5 = this.context;
                                        final String key7 = "NATIVE_AD_C";
                                        Gson gson4 = new Gson();
                                        AdInfo nativeAdC = (AdInfo) adList.get(i);
                                        context5.getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).edit().putString(key7, gson4.toJson(nativeAdC)).apply();
                                    }
                                }
                            }
                        }
                    }
                }
                Log.e("AFTER", "AFTER");
                // Reached only when ads are on and every row has been handled.
                AdPrefs.onAdIdsSaved(this.context);
            } else {
                Context context6 = this.context;
                Boolean bool2 = Boolean.FALSE;
                AdPrefs.setAdEnabled(context6, bool2);
            }
        } catch (Exception ex) {
            String exMessage = "Ex is: " + ex.getMessage();
            Log.e("TAG", exMessage);
        }
    }

    public AdConfigValueListener(ArrayList adList, Context context) {
        super();
        this.adList = adList;
        this.context = context;
    }
}
