// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

/** The ad client handed to loader builders. */
public class ar {
}
