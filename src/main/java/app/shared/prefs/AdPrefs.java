/*
 * Every accessor opens the same "LEDSMARTCLOCPrefs" file. Writes use apply, so the new value can
 * be read at once while it is saved to disk in the background. Adapters show ads only while
 * AD_ENABLED is true, AD_IDS_SAVED is true and AD_FREE is false. Since all three default to false,
 * a fresh install shows no ads until both flags are set. The ad-unit getters decode Gson JSON
 * stored under fixed keys.
 */
package app.shared.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.clock.ads.AdInfo;

import com.google.gson.Gson;

/**
 * Ad settings kept in "LEDSMARTCLOCPrefs": the remote on/off switch, whether this run's ad ids
 * are saved, the ad-free record of a completed purchase, and the saved ad units.
 */
public class AdPrefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE);
    }

    public static void setAdEnabled(Context context, Boolean enabled) {
        prefs(context).edit().putBoolean("AD_ENABLED", enabled).apply();
    }

    public static boolean isAdEnabled(Context context) {
        return prefs(context).getBoolean("AD_ENABLED", false);
    }

    /** Written only after the store reports the "remove ads" purchase (BillingHelper). */
    public static void setAdFree(Context context) {
        // Written only as true; nothing here turns it back off.
        prefs(context).edit().putBoolean("AD_FREE", true).apply();
    }

    public static boolean isAdFree(Context context) {
        return prefs(context).getBoolean("AD_FREE", false);
    }

    public static void onAdIdsSaved(Context context) {
        prefs(context).edit().putBoolean("AD_IDS_SAVED", true).apply();
    }

    /** Called at each app start, so ads wait for this run's ad ids. */
    public static void clearAdIdsSaved(Context context) {
        prefs(context).edit().putBoolean("AD_IDS_SAVED", false).apply();
    }

    /**
     * Despite its name, this reads only AD_IDS_SAVED; callers also check isAdEnabled and isAdFree
     * before showing an ad.
     */
    public static boolean canShowAds(Context context) {
        return prefs(context).getBoolean("AD_IDS_SAVED", false);
    }

    public static AdInfo getInterstitialAd(Context context) {
        return read(context, "INTERSTITIAL_AD_C");
    }

    public static AdInfo getSplashInterstitialAd(Context context) {
        return read(context, "INTERSTITIAL_SPLASH_AD_C");
    }

    public static AdInfo getBannerAd(Context context) {
        return read(context, "BANNER_AD_C");
    }

    public static AdInfo getNativeAd(Context context) {
        return read(context, "NATIVE_AD_C");
    }

    // Null when nothing is saved under the key.
    private static AdInfo read(Context context, String key) {
        return new Gson().fromJson(prefs(context).getString(key, null), AdInfo.class);
    }
}
