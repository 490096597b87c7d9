// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a.v;

import java.util.Map;

/** Initialization status: adapter name to its state. */
public class b_2 {
    public final Map<String, a_2> adapters;

    public b_2(Map<String, a_2> adapters) {
        this.adapters = adapters;
    }

    public Map<String, a_2> a() {
        return adapters;
    }
}
