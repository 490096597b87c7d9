// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n;

/** Value listener. */
public interface k {
    void a(d_2 error);

    void b(c_2 snapshot);
}
