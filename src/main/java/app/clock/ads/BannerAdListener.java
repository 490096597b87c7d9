/*
 * Swaps the placeholder text under a banner: callback f hides it, while callback c shows it again
 * and logs the error's b field.
 */
package app.clock.ads;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class BannerAdListener extends c.d.b.c.a.c_2 {

    public final TextView adText;

    public BannerAdListener(final BaseAdActivity baseAdActivity,final TextView adText){
        this.adText = adText;
    }

    @Override
    public void f() {
        adText.setVisibility(View.GONE);
        Log.e("TAG", "admobBannerShown ");
    }

    @Override
    public void c(c.d.b.c.a.l error) {
        adText.setVisibility(View.VISIBLE);
        Log.e("TAG", "admobBannerFails " + error.b);
    }
}
