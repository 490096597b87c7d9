// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n;

import c.d.d.n.o.m;
import c.d.d.n.o.x0.h;

/** A query: repo, path and params (always the defaults here). */
public class j {
    public final m a;
    public final c.d.d.n.o.k b;
    public final h c_4 = h.a;

    public j(m repo, c.d.d.n.o.k path) {
        a = repo;
        b = path;
    }
}
