// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.q;

/** A named node: key and value. */
public class m {
    public final String a;
    public final Object b;

    public m(String key, Object node) {
        a = key;
        b = node;
    }
}
