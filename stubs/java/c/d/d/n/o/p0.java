// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o;

import java.util.Objects;

/** A value listener's registration: repo, listener and query spec. Equal by listener and spec. */
public class p0 extends i {
    public t0 b;
    public boolean c_4;
    public final m d;
    public final c.d.d.n.k e;
    public final c.d.d.n.o.x0.k f;

    public p0(m repo, c.d.d.n.k listener, c.d.d.n.o.x0.k spec) {
        d = repo;
        e = listener;
        f = spec;
    }

    /** Removed? Registrations are never removed here. */
    public boolean g() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof p0 && e.equals(((p0) o).e) && f.equals(((p0) o).f);
    }

    @Override
    public int hashCode() {
        return Objects.hash(e, f);
    }
}
