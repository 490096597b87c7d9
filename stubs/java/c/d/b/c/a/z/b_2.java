// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a.z;

/** A native ad; c_2 receives each delivered one. */
public abstract class b_2 {
    public abstract String getHeadline();

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
