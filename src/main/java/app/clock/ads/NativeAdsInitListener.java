package app.clock.ads;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shared.prefs.AdPrefs;

import c.d.b.c.g.a.ar;
import c.d.b.c.g.a.bu;
import c.d.b.c.g.a.cq;
import c.d.b.c.g.a.cr;
import c.d.b.c.g.a.cu;
import c.d.b.c.g.a.mt;
import c.d.b.c.g.a.nt;
import c.d.b.c.g.a.r50;
import c.d.b.c.g.a.tr;
import c.d.b.c.g.a.up;
import c.d.b.c.g.a.vq;
import c.d.b.c.g.a.x80;

import com.google.android.ads.nativetemplates.TemplateView;
import com.cydavio.neonclock.ledsmartclock.R;

import java.util.Map;

/**
 * Used for "LiveClockSplashActivity". It fills the native template when a native unit is
 * configured, then always requests the interstitial.
 */
public final class NativeAdsInitListener implements c.d.b.c.a.v.c_2 {
    public final BaseAdActivity activity;

    @Override
    public final void a(c.d.b.c.a.v.b_2 status) {
        BaseAdActivity activity = this.activity;
        {
            Map<String, c.d.b.c.a.v.a_2> map = status.a();
            for (String key : map.keySet()) {
                c.d.b.c.a.v.a_2 adapterStatus = map.get(key);
                String properties = String.format("Adapter name: %s, Description: %s, Latency: %d", key, adapterStatus.getDescription(), adapterStatus.a());
                Log.d("MyApp", properties);
            }

            AdInfo adInfo = AdPrefs.getNativeAd(activity);
            // An empty id, or any status other than exact lowercase "enable", hides the ad area
            // instead.
            if (adInfo != null && !adInfo.adId.equals("") && adInfo.adStatus.equals("enable")) {
                String adMobUnitId = adInfo.adId;
                final TemplateView admobTemplate = activity.findViewById(R.id.admobTemplate);
                final TextView admobText = activity.findViewById(R.id.adText);
                LinearLayout adContainer = activity.findViewById(R.id.adContainer);
                // Ad-free users get the container hidden even when a native unit is configured.
                if (AdPrefs.isAdFree(activity)) {
                    adContainer.setVisibility(View.GONE);
                } else {
                    c.d.b.c.b.a_2.i(activity, "context cannot be null");
                    ar adClient = cr.a.c;
                    r50 adapterCreator = new r50();
                    tr builder = (tr) new vq(adClient, activity, adMobUnitId, adapterCreator).d(activity, false);

                    NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(activity, admobTemplate, activity);
                    // A RemoteException while attaching a listener is only logged, and loading
                    // goes on without that listener.
                    try {
                        builder.S0(new x80(loadedListener));
                    } catch (RemoteException e) {
                        c.d.b.c.b.a_2.H2("Failed to add google native ad listener", e);
                    }
                    NativeAdListener adListener = new NativeAdListener(activity, admobTemplate, admobText);
                    try {
                        builder.c1(new up(adListener));
                    } catch (RemoteException e) {
                        c.d.b.c.b.a_2.H2("Failed to set AdListener.", e);
                    }
                    c.d.b.c.a.d_2 adLoader;
                    try {
                        // If building fails, a fallback loader is created, so the load call below
                        // never works on a null loader.
                        adLoader = new c.d.b.c.a.d_2(activity, builder.b(), cq.a);
                    } catch (RemoteException e) {
                        c.d.b.c.b.a_2.D2("Failed to build AdLoader.", e);
                        adLoader = new c.d.b.c.a.d_2(activity, new bu(new cu()), cq.a);
                    }
                    mt requestBuilder = new mt();
                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    nt adRequest = new nt(requestBuilder);
                    try {
                        adLoader.c_4.Z(adLoader.a.a(adLoader.b, adRequest));
                    } catch (RemoteException e) {
                        c.d.b.c.b.a_2.D2("Failed to load ad.", e);
                    }
                }
            } else {
                LinearLayout adContainer = activity.findViewById(R.id.adContainer);
                adContainer.setVisibility(View.GONE);
            }
            // This runs on every path, including ad-free users and a disabled native unit.
            activity.loadInterstitialAd();
        }
    }

    public NativeAdsInitListener(BaseAdActivity activity) {
        super();
        this.activity = activity;
    }
}
