// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

/** Fallback loader used when building fails: it loads nothing. */
public class bu extends qr {
    public final cu a;

    public bu(cu backing) {
        this.a = backing;
    }

    @Override
    public void Z(nt request) {
    }
}
