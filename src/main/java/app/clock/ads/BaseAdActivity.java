/*
 * Base for screens that show ads. onCreate reads the screen name from the subclass. On first
 * launch it shows the privacy dialog; otherwise it goes straight to showSplashAds. When every ad
 * flag in AdPrefs allows it, showSplashAds hands one of three init listeners, chosen by screen
 * name, to c.d.b.a.a.b_2.f. Those listeners call back into loadBannerAd and loadInterstitialAd. A
 * loaded interstitial lands in the shared interstitialAd field, which showInterstitialThen uses up
 * before starting the next activity.
 */
package app.clock.ads;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.prefs.AdPrefs;

import c.d.b.c.g.a.nf0;

import com.cydavio.neonclock.ledsmartclock.R;

public abstract class BaseAdActivity extends AppCompatActivity {

    /**
     * Called by showSplashAds right after ad setup starts, not after any ad callback, so it runs
     * whether or not ads are on.
     */
    public abstract void proceedAfterAds();

    /**
     * Must return a non-null name, because a switch on a null String and screenName.equals both
     * throw NullPointerException. Only the three names in showSplashAds start ads.
     */
    public abstract String getScreenName();

    public String screenName;

    /**
     * Set by InterstitialLoadListener on load, and cleared on load failure, on show, on dismissal
     * and in onDestroy.
     */
    public c.d.b.c.a.x.a_2 interstitialAd = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = getScreenName();

        // Defaults to false when absent, so without the flag the privacy dialog is shown instead
        // of ads.
        boolean alreadyShown = getSharedPreferences("Clock_SHOW_PREF", Context.MODE_PRIVATE).getBoolean("SHOWN", false);
        if (!alreadyShown) {
            new PrivacyDialog().show(this, "LiveClockSplashActivity");
        } else {
            showSplashAds();
        }
    }

    public void showSplashAds() {
        boolean isAdEnabled = false;
        // Needs the content view holding R.id.adContainer to be set already; otherwise the lookup
        // returns null and hiding it below throws.
        LinearLayout adContainer = findViewById(R.id.adContainer);
        if (!AdPrefs.isAdFree(this)) {
            if (AdPrefs.isAdEnabled(this)) {
                if (AdPrefs.canShowAds(this)) {
                    isAdEnabled = true;
                }
            }
        }

        if (isAdEnabled) {
            // Any other screen name matches no case, so no listener is registered and the
            // container keeps its current visibility.
            switch (screenName) {
                case "LiveClockSplashActivity":
                    c.d.b.c.a.v.c_2 nativeListener = new NativeAdsInitListener(this);
                    c.d.b.a.a.b_2.f(this, nativeListener);
                    break;
                case "AfterSplashMainActivity":
                    nativeListener = new SplashAdsInitListener(this);
                    c.d.b.a.a.b_2.f(this, nativeListener);
                    break;
                case "AllClocksActivity":
                    nativeListener = new MobileAdsInitListener(this);
                    c.d.b.a.a.b_2.f(this, nativeListener);
                    break;
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
        proceedAfterAds();
    }

    public final void loadInterstitialAd() {
        AdInfo interstitialAdC;
        // Only the splash screen reads the splash interstitial config; every other screen uses the
        // general one.
        if (screenName.equals("LiveClockSplashActivity")) {
            interstitialAdC = AdPrefs.getSplashInterstitialAd(this);
        } else {
            interstitialAdC = AdPrefs.getInterstitialAd(this);
        }
        if (interstitialAdC != null) {
            // Status is compared ignoring case here, so Enable also passes, unlike the exact match
            // used for banner and native ads.
            if (!interstitialAdC.adId.equals("") && interstitialAdC.adStatus.equalsIgnoreCase("enable")) {
                Log.e("INT", interstitialAdC.adStatus + interstitialAdC.adId);
                String adMobUnitId = interstitialAdC.adId;
                c.d.b.c.a.e_2.a_2 requestBuilder = new c.d.b.c.a.e_2.a_2();
                c.d.b.c.a.e_2 e = new c.d.b.c.a.e_2(requestBuilder);
                // The load result reaches InterstitialLoadListener, which stores it in
                // interstitialAd for showInterstitialThen.
                c.d.b.c.a.x.a_2.a(this, adMobUnitId, e,new InterstitialLoadListener(this));
            }
        }
    }

    public final void loadBannerAd() {
        AdInfo bannerAdC = AdPrefs.getBannerAd(this);
        if (bannerAdC != null && !bannerAdC.adId.equals("") && bannerAdC.adStatus.equals("enable")) {
            String adMobUnitId = bannerAdC.adId;
            LinearLayout adContainer = findViewById(R.id.adContainer);
            final TextView admobText = findViewById(R.id.adText);
            adContainer.setVisibility(View.VISIBLE);
            c.d.b.c.a.j banner = new c.d.b.c.a.h_2(getApplicationContext());
            adContainer.addView(banner);
            banner.setAdUnitId(adMobUnitId);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Width in dp, truncated: 1080 px at density 2.75 gives 392.7, so adWidth is 392.
            int adWidth = (int) (widthPixels / density);
            c.d.b.c.a.f_2 adSize = c.d.b.c.a.f_2.a;
            Handler mainHandler = nf0.a;
            Context context = getApplicationContext() != null ? getApplicationContext() : this;
            // Adaptive banner height: bounded by 15% of the screen height (max 90dp, min 50dp)
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics;
            Configuration configuration;
            int screenHeight;
            // A missing resources, metrics or configuration object yields -1, which selects the
            // preset size f_2.i instead of a computed one.
            if (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null || (configuration = resources.getConfiguration()) == null) {
                screenHeight = -1;
            } else {
                int screenPixels = displayMetrics.heightPixels;
                screenHeight = Math.round(screenPixels / displayMetrics.density);
            }
            if (screenHeight == -1) {
                adSize = c.d.b.c.a.f_2.i;
            } else {
                // Example on a 2340 px tall screen at density 2.75: screenHeight is 851, and 15%
                // of that rounds to 128, so maxHeight is 90.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
                int adHeight;
                // The height band follows the width: with adWidth 392 the last branch gives
                // round(392 / 320 * 50) = round(61.25) = 61.
                if (adWidth > 655) {
                    adHeight = Math.round((adWidth / 728f) * 90f);
                } else if (adWidth > 632) {
                    adHeight = 81;
                } else if (adWidth > 526) {
                    adHeight = Math.round((adWidth / 468f) * 60f);
                } else if (adWidth > 432) {
                    adHeight = 68;
                } else {
                    adHeight = Math.round((adWidth / 320f) * 50f);
                }
                // Continuing the example, min(61, 90) is 61, which is not below 50, so the size
                // becomes 392 by 61.
                int potentialHeight = Math.min(adHeight, maxHeight);
                int finalHeight = 50;
                if (potentialHeight >= finalHeight) {
                    finalHeight = potentialHeight;
                }
                adSize = new c.d.b.c.a.f_2(adWidth, finalHeight);
            }
            adSize.n = true;
            banner.setAdSize(adSize);
            c.d.b.c.a.e_2.a_2 requestBuilder = new c.d.b.c.a.e_2.a_2();
            c.d.b.c.a.e_2 e = new c.d.b.c.a.e_2(requestBuilder);
            banner.a(e);
            // BannerAdListener toggles the adText view on this banner's callbacks.
            banner.setAdListener(new BannerAdListener(this,admobText));
        } else {
            LinearLayout adContainer = findViewById(R.id.adContainer);
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference so a destroyed activity no longer holds the loaded ad.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    public void showInterstitialThen(Intent intent) {
        if (interstitialAd != null) {
            // The callback is attached before d(this) is called, so it is in place when showing
            // starts.
            interstitialAd.b(new c.d.b.c.a.k() {
                @Override
                public void a() {
                    // Called when fullscreen content is dismissed.
                    Log.e("TAG", "Ad was dismissed.");
                    interstitialAd = null;
                    startActivity(intent);
                }

                @Override
                public void b(c.d.b.c.a.a_2 adError) {
                    Log.e("TAG", "Admob Interstitial Ad failed to show." + adError.b);
                    interstitialAd = null;
                    // A failed show still starts the intent, the same as a dismissal.
                    startActivity(intent);
                }

                @Override
                public void c() {
                    Log.e("TAG", "Admob Ad showed fullscreen content.");
                    // Because the field is cleared on show, a second call while the ad is on
                    // screen starts its own intent at once, while this call's intent waits for
                    // dismissal.
                    interstitialAd = null;

                }
            });
            interstitialAd.d(BaseAdActivity.this);
        } else {
            // With no loaded ad, whether it is still loading, failed or already used, navigation
            // happens immediately.
            startActivity(intent);
        }
    }
}
