/*
 * Switches an AnimatedAdapter ad holder's views: c hides the template, shows adText and logs the
 * argument's b and a fields, while f brings the template back and hides adText. Each instance acts
 * only on the holder it was built with.
 */
package app.clock.adapter;

import android.util.Log;
import android.view.View;

public class LargeAdLoadListener extends c.d.b.c.a.c_2 {
    public final AnimatedAdapter.AnimatedAdHolder holder;

    public LargeAdLoadListener(AnimatedAdapter.AnimatedAdHolder animatedAdHolder) {
        this.holder = animatedAdHolder;
    }

    @Override // c.d.b.c.a.c_2
    public void c(c.d.b.c.a.l error) {
        this.holder.templateView.setVisibility(View.GONE);
        this.holder.adText.setVisibility(View.VISIBLE);
        Log.e("TAG", "onAdmobNativeAdFailedToLoad: " + error.b + error.a);
    }

    @Override // c.d.b.c.a.c_2
    public void f() {
        this.holder.templateView.setVisibility(View.VISIBLE);
        this.holder.adText.setVisibility(View.GONE);
        Log.e("TAG", "onAdmobNativeAdloaded: loaded");
    }
}
