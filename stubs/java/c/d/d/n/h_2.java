// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n;

import c.d.d.n.o.n;

/** Database component: makes a database for a repo info. */
public class h_2 {
    public g_2 a(n repoInfo) {
        return new g_2(repoInfo);
    }
}
