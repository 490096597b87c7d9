/*
 * Init callback for the LiveClockSplashActivity screen. After logging each adapter entry in the
 * status map, it loads a native ad into admobTemplate when the stored native config allows it.
 * Otherwise it hides the ad container. In every case it then starts the interstitial load.
 */
package app.clock.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clock.adapter.AnalogAdapter;
import app.shared.prefs.AdPrefs;

import com.google.android.ads.nativetemplates.TemplateView;
import com.cydavio.neonclock.ledsmartclock.R;

import java.util.Map;

public final class NativeAdsInitListener implements c.d.b.c.a.v.c_2 {
    public final BaseAdActivity activity;

    @Override
    public final void a(c.d.b.c.a.v.b_2 status) {
        {
            Map<String, c.d.b.c.a.v.a_2> map = status.a();
            for (String key : map.keySet()) {
                c.d.b.c.a.v.a_2 adapterStatus = map.get(key);
                String properties = String.format("Adapter name: %s, Description: %s, Latency: %d", key, adapterStatus.getDescription(), adapterStatus.a());
                Log.d("MyApp", properties);
            }

            AdInfo adInfo = AdPrefs.getNativeAd(activity);
            // Requires a non-empty id and a status of exactly enable, case-sensitive; a null
            // config or any other status hides the container.
            if (adInfo != null && !adInfo.adId.equals("") && adInfo.adStatus.equals("enable")) {
                final TemplateView admobTemplate = activity.findViewById(R.id.admobTemplate);
                final TextView admobText = activity.findViewById(R.id.adText);
                LinearLayout adContainer = activity.findViewById(R.id.adContainer);
                // The ad-free flag is read again here when the callback runs, separately from the
                // check in showSplashAds.
                if (AdPrefs.isAdFree(activity)) {
                    adContainer.setVisibility(View.GONE);
                } else {
                    // Both listeners share admobTemplate: the loaded-listener fills it, and the
                    // other listener switches it and admobText between visible and gone.
                    AnalogAdapter.loadNativeAd(activity, new NativeAdLoadedListener(activity, admobTemplate, activity),
                            new NativeAdListener(activity, admobTemplate, admobText));
                }
            } else {
                LinearLayout adContainer = activity.findViewById(R.id.adContainer);
                adContainer.setVisibility(View.GONE);
            }
            // Runs after either branch, so the splash interstitial still loads when no native ad
            // is shown.
            activity.loadInterstitialAd();
        }
    }

    public NativeAdsInitListener(BaseAdActivity activity) {
        super();
        this.activity = activity;
    }
}
