// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a;

import android.content.Context;

/** The banner ad view. */
public class h_2 extends j {
    public h_2(Context context) {
        super(context);
    }
}
