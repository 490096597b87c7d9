// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a;

/** Ad listener: f() loaded, c(error) failed. */
public abstract class c_2 {
    public void f() {
    }

    public void c(l error) {
    }
}
