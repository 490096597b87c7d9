// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a.v;

/** Called once initialization is done. */
public interface c_2 {
    void a(b_2 status);
}
