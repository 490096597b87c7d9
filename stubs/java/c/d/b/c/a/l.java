// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a;

/** A load error (code a, message b). */
public class l extends a_2 {
    public l(int code, String message) {
        super(code, message);
    }
}
