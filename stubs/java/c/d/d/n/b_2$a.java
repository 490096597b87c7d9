// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n;

import c.d.d.n.q.m;

import java.util.Iterator;

/** Iterates the children of a b_2 as child snapshots. */
public class b_2$a implements Iterator<Object> {
    public final b_2 a;

    public b_2$a(b_2 children) {
        a = children;
    }

    @Override
    public boolean hasNext() {
        return a.b.hasNext();
    }

    @Override
    public Object next() {
        m child = a.b.next();
        return new c_2(child.a, child.b);
    }
}
