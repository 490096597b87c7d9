// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.b;

import android.util.Log;

/** Argument checks and logging. */
public class a_2 {
    public static <T> T i(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void D2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void H2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
