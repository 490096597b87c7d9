package app.clock.adapter;

import android.util.Log;
import android.view.View;

/**
 * On ad arrival, hides the fallback text, makes the template visible, applies fresh styles and
 * binds the ad.
 */
public final class SmallAdShownListener implements c.d.b.c.a.z.b_2.c_2 {
    public final DigitalAdapter.DigitalAdHolder holder;

    @Override // c.d.b.c.a.z.b_2.c_2
    public final void a(c.d.b.c.a.z.b_2 nativeAd) {
        this.holder.adText.setVisibility(View.GONE);
        this.holder.templateView.setVisibility(View.VISIBLE);
        this.holder.templateView.setStyles(new c.d.b.a.a.a_2());
        this.holder.templateView.setNativeAd(nativeAd);
        Log.e("TAG", "onAdmobNativeAdShown: Shown");
    }

    public SmallAdShownListener(DigitalAdapter.DigitalAdHolder digitalAdHolder) {
        this.holder = digitalAdHolder;
    }
}
