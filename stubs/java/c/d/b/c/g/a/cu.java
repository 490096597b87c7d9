// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

/** Empty loader backing for the fallback loader bu. */
public class cu {
}
