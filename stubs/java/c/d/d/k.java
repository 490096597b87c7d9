// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d;

import c.d.d.n.h_2;

/** App components: only the database component. */
public class k {
    public final h_2 database = new h_2();

    public <T> T a(Class<T> type) {
        return type == h_2.class ? type.cast(database) : null;
    }
}
