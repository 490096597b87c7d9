// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

/** Mediation adapter factory; the stand-in has no mediation. */
public class r50 {
}
