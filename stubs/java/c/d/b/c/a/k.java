// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a;

/** Full-screen callback: a() dismissed, b(error) failed to show, c() shown. */
public abstract class k {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
