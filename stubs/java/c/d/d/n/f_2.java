// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n;

import c.d.d.n.o.m;

/** A reference: the query of a whole node. */
public class f_2 extends j {
    public f_2(m repo, c.d.d.n.o.k path) {
        super(repo, path);
    }
}
