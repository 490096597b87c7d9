// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Event manager: the registrations filed under their keys. */
public class t0 {
    public static final t0 a = new t0();

    public final Map<i, List<i>> b = new HashMap<>();
}
