// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o;

/** Repo info: the server's base URL (scheme, host, port). */
public class n {
    public final String a;

    public n(String baseUrl) {
        a = baseUrl;
    }
}
