// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o;

import c.d.d.n.g_2;

/** Makes repos. */
public class w {
    public static m a(Object config, n repoInfo, g_2 database) {
        return new m(repoInfo);
    }
}
