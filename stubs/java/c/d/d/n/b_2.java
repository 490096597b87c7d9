// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n;

import c.d.d.n.q.m;

import java.util.Iterator;

/** The children of a snapshot: the parent and an iterator over its named nodes. */
public class b_2 {
    public final c_2 a;
    public final Iterator<m> b;

    public b_2(c_2 snapshot, Iterator<m> iterator) {
        a = snapshot;
        b = iterator;
    }
}
