// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d;

/** App options. */
public class j {
    /** Database URL. */
    public String c_4;
    /** Project id. */
    public String g;
}
