// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o.w0;

import c.d.d.n.o.k;
import c.d.d.n.o.n;

/** A parsed database URL: repo info and path. */
public class f_2 {
    public final n a;
    public final k b;

    public f_2(n repoInfo, k path) {
        a = repoInfo;
        b = path;
    }
}
