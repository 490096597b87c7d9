// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o;

/** An event registration. */
public abstract class i {
}
