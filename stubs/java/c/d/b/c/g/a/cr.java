// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

/** Holder of the shared ad client c. */
public class cr {
    public static final cr a = new cr();
    public final ar c = new ar();
}
