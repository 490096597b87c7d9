// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

import java.util.List;

/** A native ad request: test device ids a. */
public class nt {
    public final List<String> a;

    public nt(mt builder) {
        this.a = builder.d;
    }
}
