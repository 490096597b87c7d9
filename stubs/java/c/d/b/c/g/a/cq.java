// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

import android.content.Context;

/** Turns a request into what a loader takes (here the request itself). */
public class cq {
    public static final cq a = new cq();

    public nt a(Context context, nt request) {
        return request;
    }
}
