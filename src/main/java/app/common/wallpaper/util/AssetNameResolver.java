/*
 * Reads the "gif" string from the "LEDSMARTCLOCPrefs" file, or returns null when nothing was saved
 * under that key.
 */
package app.common.wallpaper.util;

import android.content.Context;

/**
 * Name of the GIF asset that AnimatedFragment saved under "gif".
 */
public class AssetNameResolver {
    public static String resolve(Context context) {
        return context.getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).getString("gif", null);
    }
}
