// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a.x;

import c.d.b.c.a.l;

/** Interstitial load callback: b(ad) loaded, a(error) failed. */
public abstract class b_2 {
    public void b(Object ad) {
    }

    public void a(l error) {
    }
}
