// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.a.a;

/** Native template styles; the stand-in template uses its own plain look. */
public class a_2 {
}
