// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n;

/** Database exception. */
public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
