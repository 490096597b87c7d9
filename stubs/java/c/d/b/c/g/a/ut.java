// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

import android.content.Context;

import c.d.b.c.a.o;

/** Ads state singleton: lock c_4, request configuration g, initialized state d. */
public class ut {
    private static final ut instance = new ut();
    public final Object c_4 = new Object();
    public o g;
    public Object d;

    public static ut a() {
        return instance;
    }

    /** Initialization: nothing to set up in the stand-in. */
    public void b(Context context, Object appId, Object listener) {
    }
}
