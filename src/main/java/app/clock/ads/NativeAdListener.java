/*
 * Switches between a native ad template and a fallback title text. Callback f shows the template
 * and hides the text, while callback c does the reverse and logs the error's b field. Either way,
 * exactly one of the two views is left visible.
 */
package app.clock.ads;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

public class NativeAdListener extends c.d.b.c.a.c_2 {

    public final TemplateView nativeView;
    public final TextView nativeTitleView;

    public NativeAdListener(final BaseAdActivity baseAdActivity,
        final TemplateView nativeView,final TextView nativeTitleView){
        this.nativeTitleView = nativeTitleView;
        this.nativeView = nativeView;
    }

    @Override
    public void f() {
        nativeView.setVisibility(View.VISIBLE);
        nativeTitleView.setVisibility(View.GONE);
        Log.e("TAG", "onAdmobNativeAdloaded: " + "loaded");
    }

    @Override
    public void c(c.d.b.c.a.l error) {
        nativeView.setVisibility(View.GONE);
        nativeTitleView.setVisibility(View.VISIBLE);
        Log.e("TAG", "onAdmobNativeAdFailedToLoad: " + error.b);
    }
}
