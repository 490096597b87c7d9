// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n;

import c.d.d.n.o.m;
import c.d.d.n.o.n;

/** A database: repo info, config and its repo (made on first use). */
public class g_2 {
    public n a;
    /** Config (unused here). */
    public Object b;
    public m c;

    public g_2(n repoInfo) {
        a = repoInfo;
    }
}
