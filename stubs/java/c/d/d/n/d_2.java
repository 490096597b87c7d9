// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n;

/** Database error with its message. */
public class d_2 {
    public String d;

    public d_2(String message) {
        d = message;
    }
}
