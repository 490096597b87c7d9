/*
 * Receives the outcome of an interstitial load started by loadInterstitialAd and writes it into
 * the activity's interstitialAd field, which showInterstitialThen reads.
 */
package app.clock.ads;

import android.util.Log;

public class InterstitialLoadListener extends c.d.b.c.a.x.b_2 {

    public final BaseAdActivity activity;

    public InterstitialLoadListener(final BaseAdActivity baseAdActivity){
        activity = baseAdActivity;
    }

    @Override
    public void b(Object o) {
        c.d.b.c.a.x.a_2 interstitialAd = (c.d.b.c.a.x.a_2) o;
        Log.e("TAG", "Admob interstitial Ad is loaded");
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void a(c.d.b.c.a.l loadAdError) {
        Log.e("TAG", "Admob Interstitial Ad Load Failed: " + loadAdError.b);
        // Clearing the field on failure makes the next showInterstitialThen start its intent
        // directly.
        activity.interstitialAd = null;
    }
}
