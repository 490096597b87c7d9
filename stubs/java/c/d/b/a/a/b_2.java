// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.a.a;

import android.content.Context;
import android.os.SystemClock;

import c.d.b.c.g.a.nf0;

import java.util.HashMap;
import java.util.Map;

/** Ads entry point: initialization reports one ready adapter on the main looper. */
public class b_2 {
    public static void f(Context context, c.d.b.c.a.v.c_2 listener) {
        final long start = SystemClock.uptimeMillis();
        nf0.a.post(() -> {
            Map<String, c.d.b.c.a.v.a_2> adapters = new HashMap<>();
            adapters.put(b_2.class.getName(), new c.d.b.c.a.v.a_2("Ready", (int) (SystemClock.uptimeMillis() - start)));
            listener.a(new c.d.b.c.a.v.b_2(adapters));
        });
    }
}
