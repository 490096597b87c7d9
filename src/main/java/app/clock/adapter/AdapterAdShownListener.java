package app.clock.adapter;

import android.util.Log;

/**
 * When the native ad arrives, hides the fallback text (8 is GONE) and shows the template with the
 * ad.
 */
public final class AdapterAdShownListener implements c.d.b.c.a.z.b_2.c_2 {
    public final AnalogAdapter.AdViewHolder holder;

    @Override // c.d.b.c.a.z.b_2.c_2
    public final void a(c.d.b.c.a.z.b_2 nativeAd) {
        this.holder.adTextView.setVisibility(8);
        this.holder.templateView.setVisibility(0);
        this.holder.templateView.setStyles(new c.d.b.a.a.a_2());
        this.holder.templateView.setNativeAd(nativeAd);
        Log.e("TAG", "onAdmobNativeAdShown: Shown");
    }

    public AdapterAdShownListener(AnalogAdapter.AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }
}
