// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o.x0;

import java.util.Objects;

/** Query spec: path and params. */
public class k {
    public final c.d.d.n.o.k a;
    public final h params;

    public k(c.d.d.n.o.k path, h params) {
        a = path;
        this.params = params;
    }

    public static k a(c.d.d.n.o.k path) {
        return new k(path, h.a);
    }

    /** True when the params are the defaults. */
    public boolean b() {
        return params == h.a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k && a.equals(((k) o).a) && params == ((k) o).params;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, params);
    }
}
