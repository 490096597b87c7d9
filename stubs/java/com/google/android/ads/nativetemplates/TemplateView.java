// Stand-in for the native ad template view (not served): plain replacement showing the ad's headline.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows a native ad's headline as dark text on a light background. */
public class TemplateView extends FrameLayout {
    public c.d.b.a.a.a_2 styles;
    public TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the styles; the library's view also applies them.
     */
    public void setStyles(c.d.b.a.a.a_2 styles) {
        this.styles = styles;
    }

    /**
     * Fills only the headline, unlike the library's full ad layout.
     */
    public void setNativeAd(c.d.b.c.a.z.b_2 nativeAd) {
        if (headlineView == null) {
            headlineView = new TextView(getContext());
            headlineView.setTextColor(Color.BLACK);
            headlineView.setBackgroundColor(0xFFF5F5F5);
            int pad = Math.round(8 * getResources().getDisplayMetrics().density);
            headlineView.setPadding(pad, pad, pad, pad);
            addView(headlineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        headlineView.setText(nativeAd.getHeadline());
    }
}
