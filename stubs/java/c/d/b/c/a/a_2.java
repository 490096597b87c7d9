// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a;

/** An ad error: code a, message b. */
public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
