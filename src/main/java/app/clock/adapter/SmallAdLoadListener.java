package app.clock.adapter;

import android.util.Log;

/**
 * Toggles template versus fallback text for the digital holder: c handles load failure and f
 * handles a successful load.
 */
public class SmallAdLoadListener extends c.d.b.c.a.c_2 {
    public final DigitalAdapter.DigitalAdHolder holder;

    public SmallAdLoadListener(DigitalAdapter.DigitalAdHolder digitalAdHolder) {
        this.holder = digitalAdHolder;
    }

    @Override // c.d.b.c.a.c_2
    public void c(c.d.b.c.a.l error) {
        this.holder.templateView.setVisibility(8);
        this.holder.adText.setVisibility(0);
        Log.e("TAG", "onAdmobNativeAdFailedToLoad: " + error.b + error.a);
    }

    @Override // c.d.b.c.a.c_2
    public void f() {
        this.holder.templateView.setVisibility(0);
        this.holder.adText.setVisibility(8);
        Log.e("TAG", "onAdmobNativeAdloaded: loaded");
    }
}
