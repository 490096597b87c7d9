// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

import c.d.b.c.a.z.b_2;

/** Wraps the listener that receives delivered native ads. */
public class x80 {
    public final b_2.c_2 a;

    public x80(b_2.c_2 listener) {
        this.a = listener;
    }
}
