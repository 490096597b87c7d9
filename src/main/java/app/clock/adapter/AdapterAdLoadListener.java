/*
 * Toggles an AnalogAdapter ad row between its template and its fallback text: c hides the
 * template, shows the text and logs both fields of its argument, while f shows the template and
 * hides the text. Each listener serves only the holder given at construction.
 */
package app.clock.adapter;

import android.util.Log;
import android.view.View;

public class AdapterAdLoadListener extends c.d.b.c.a.c_2 {
    public final AnalogAdapter.AdViewHolder holder;

    public AdapterAdLoadListener(AnalogAdapter.AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    @Override // c.d.b.c.a.c_2
    public void c(c.d.b.c.a.l error) {
        this.holder.templateView.setVisibility(View.GONE);
        this.holder.adTextView.setVisibility(View.VISIBLE);
        Log.e("TAG", "onAdmobNativeAdFailedToLoad: " + error.b + error.a);
    }

    @Override // c.d.b.c.a.c_2
    public void f() {
        this.holder.templateView.setVisibility(View.VISIBLE);
        this.holder.adTextView.setVisibility(View.GONE);
        Log.e("TAG", "onAdmobNativeAdloaded: loaded");
    }
}
