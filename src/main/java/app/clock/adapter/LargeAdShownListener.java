package app.clock.adapter;

import android.util.Log;
import android.view.View;

/**
 * When the native ad arrives, swaps the fallback text for the visible template and gives it the
 * ad.
 */
public final class LargeAdShownListener implements c.d.b.c.a.z.b_2.c_2 {
    public final AnimatedAdapter.AnimatedAdHolder holder;

    @Override // c.d.b.c.a.z.b_2.c_2
    public final void a(c.d.b.c.a.z.b_2 nativeAd) {
        this.holder.adText.setVisibility(View.GONE);
        this.holder.templateView.setVisibility(View.VISIBLE);
        this.holder.templateView.setStyles(new c.d.b.a.a.a_2());
        this.holder.templateView.setNativeAd(nativeAd);
        Log.e("TAG", "onAdmobNativeAdShown: Shown");
    }

    public LargeAdShownListener(AnimatedAdapter.AnimatedAdHolder animatedAdHolder) {
        this.holder = animatedAdHolder;
    }
}
