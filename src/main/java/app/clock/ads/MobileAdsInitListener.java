/*
 * Init callback for the AllClocksActivity screen. It logs one line per adapter entry in the status
 * map, with its name, description and latency from a(), then loads only the banner; no
 * interstitial is loaded for this screen.
 */
package app.clock.ads;

import android.util.Log;

import java.util.Map;

public final class MobileAdsInitListener implements c.d.b.c.a.v.c_2 {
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
        }
    }

    public MobileAdsInitListener(BaseAdActivity activity) {
        super();
        this.activity = activity;
    }
}
