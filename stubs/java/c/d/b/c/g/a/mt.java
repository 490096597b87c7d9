// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

import java.util.ArrayList;
import java.util.List;

/** Native request builder: test device ids d. */
public class mt {
    public final List<String> d = new ArrayList<>();
}
