// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o.w0;

import c.d.d.n.o.k;
import c.d.d.n.o.n;

import java.net.URI;

/** Utilities: URL parsing and assertions. */
public class j {
    public static f_2 c(String url) {
        URI u = URI.create(url);
        String base = u.getScheme() + "://" + u.getHost() + (u.getPort() == -1 ? "" : ":" + u.getPort());
        return new f_2(new n(base), new k(u.getPath() == null ? "" : u.getPath()));
    }

    public static void b(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }
}
