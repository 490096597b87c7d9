package app.clock.adapter;

import android.util.Log;

/**
 * Keeps the template and fallback text mutually exclusive: c shows the text on failure, f shows
 * the template on success.
 */
public class AdapterAdLoadListener extends c.d.b.c.a.c_2 {
    public final AnalogAdapter.AdViewHolder holder;

    public AdapterAdLoadListener(AnalogAdapter.AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    @Override // c.d.b.c.a.c_2
    public void c(c.d.b.c.a.l error) {
        this.holder.templateView.setVisibility(8);
        this.holder.adTextView.setVisibility(0);
        Log.e("TAG", "onAdmobNativeAdFailedToLoad: " + error.b + error.a);
    }

    @Override // c.d.b.c.a.c_2
    public void f() {
        this.holder.templateView.setVisibility(0);
        this.holder.adTextView.setVisibility(8);
        Log.e("TAG", "onAdmobNativeAdloaded: loaded");
    }
}
