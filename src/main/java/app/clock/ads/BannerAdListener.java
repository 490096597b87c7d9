package app.clock.ads;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Swaps the text placeholder against the banner: the text is hidden once the banner loads and
 * shown again if loading fails.
 */
public class BannerAdListener extends c.d.b.c.a.c_2 {

    public final TextView bannerView;

    public BannerAdListener(final BaseAdActivity baseAdActivity,final TextView bannerView){
        this.bannerView = bannerView;
    }

    @Override
    public void f() {
        bannerView.setVisibility(View.GONE);
        Log.e("TAG", "admobBannerShown ");
    }

    @Override
    public void c(c.d.b.c.a.l error) {
        bannerView.setVisibility(View.VISIBLE);
        Log.e("TAG", "admobBannerFails " + error.b);
    }
}
