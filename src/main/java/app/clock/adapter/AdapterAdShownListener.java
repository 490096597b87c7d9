package app.clock.adapter;

import android.util.Log;
import android.view.View;

/**
 * When the native ad arrives, hides the fallback text and shows the template with the ad.
 */
public final class AdapterAdShownListener implements c.d.b.c.a.z.b_2.c_2 {
    public final AnalogAdapter.AdViewHolder holder;

    @Override // c.d.b.c.a.z.b_2.c_2
    public final void a(c.d.b.c.a.z.b_2 nativeAd) {
        this.holder.adTextView.setVisibility(View.GONE);
        this.holder.templateView.setVisibility(View.VISIBLE);
        this.holder.templateView.setStyles(new c.d.b.a.a.a_2());
        this.holder.templateView.setNativeAd(nativeAd);
        Log.e("TAG", "onAdmobNativeAdShown: Shown");
    }

    public AdapterAdShownListener(AnalogAdapter.AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }
}
