// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n;

import c.d.d.n.o.p0;

/** Runs on the repo thread: reads the reference's node for the registration's listener. */
public class i implements Runnable {
    public final j a;
    public final p0 b;

    public i(j reference, p0 registration) {
        a = reference;
        b = registration;
    }

    @Override
    public void run() {
        a.a.a(a.b, b.e);
    }
}
