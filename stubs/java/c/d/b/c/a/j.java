// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.d.b.c.g.a.nf0;

/** Banner view: a load with a unit id shows a plain "Ad" box of the set size. */
public abstract class j extends FrameLayout {
    public String unitId;
    public f_2 size = f_2.a;
    public c_2 listener;

    public j(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(f_2 size) {
        this.size = size;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads on the main looper; the listener is read when the result arrives. */
    public void a(e_2 request) {
        nf0.a.post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.c(new l(1, "Invalid request: no ad unit id."));
                return;
            }
            TextView box = new TextView(getContext());
            box.setText("Ad");
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(0xFFFFD54F);
            removeAllViews();
            addView(box, new LayoutParams(px(size.width), px(size.height)));
            listener.f();
        });
    }

    private int px(int dp) {
        return dp < 0 ? LayoutParams.MATCH_PARENT : Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
