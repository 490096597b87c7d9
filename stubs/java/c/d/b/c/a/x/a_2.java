// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a.x;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import c.d.b.c.a.e_2;
import c.d.b.c.a.k;
import c.d.b.c.a.l;
import c.d.b.c.g.a.nf0;

/** Interstitial ad: showing reports shown, then dismissed; each ad shows once. */
public class a_2 {
    public k callback;
    public boolean shown;

    /** Loads on the main looper: with a unit id the callback gets an ad, else an error. */
    public static void a(Context context, String unitId, e_2 request, b_2 loadCallback) {
        nf0.a.post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                loadCallback.a(new l(1, "Invalid request: no ad unit id."));
            } else {
                loadCallback.b(new a_2());
            }
        });
    }

    public void b(k callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        final k callback = this.callback;
        if (shown) {
            callback.b(new c.d.b.c.a.a_2(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        callback.c();
        nf0.a.post(callback::a);
    }
}
