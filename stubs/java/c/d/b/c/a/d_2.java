// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a;

import android.content.Context;

import c.d.b.c.g.a.cq;
import c.d.b.c.g.a.qr;

/** Ad loader: the request maker a, the context b and the built loader c_4. */
public class d_2 {
    public final cq a;
    public final Context b;
    public final qr c_4;

    public d_2(Context context, qr loader, cq requestMaker) {
        this.a = requestMaker;
        this.b = context;
        this.c_4 = loader;
    }
}
