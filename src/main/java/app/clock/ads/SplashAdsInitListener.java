/*
 * Init callback for the AfterSplashMainActivity screen. After logging each adapter entry in the
 * status map, it loads the banner and then the interstitial, which for this screen name comes from
 * the general interstitial config rather than the splash one.
 */
package app.clock.ads;

import android.util.Log;

import java.util.Map;

public final class SplashAdsInitListener implements c.d.b.c.a.v.c_2 {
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
            activity.loadBannerAd();
            activity.loadInterstitialAd();
        }
    }

    public SplashAdsInitListener(BaseAdActivity activity) {
        super();
        this.activity = activity;
    }
}
