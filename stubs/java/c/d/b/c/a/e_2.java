// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a;

/** An ad request; the stand-in carries no targeting. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    /** Request builder. */
    public static class a_2 {
    }
}
