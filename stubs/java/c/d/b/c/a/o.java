// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a;

import java.util.List;

/** Request configuration: child-directed a, under-age b, rating c, test device ids d. */
public class o {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public o(int childDirected, int underAge, String maxRating, List<String> testDeviceIds) {
        this.a = childDirected;
        this.b = underAge;
        this.c = maxRating;
        this.d = testDeviceIds;
    }
}
