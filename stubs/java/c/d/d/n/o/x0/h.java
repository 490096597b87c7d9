// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o.x0;

/** Query params: only the defaults exist here. */
public class h {
    public static final h a = new h();
}
