// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

import c.d.b.c.a.c_2;

/** Wraps the ad listener (loaded / failed). */
public class up {
    public final c_2 a;

    public up(c_2 listener) {
        this.a = listener;
    }
}
