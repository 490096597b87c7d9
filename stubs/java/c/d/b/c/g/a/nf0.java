// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler every ad callback goes through. */
public class nf0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
