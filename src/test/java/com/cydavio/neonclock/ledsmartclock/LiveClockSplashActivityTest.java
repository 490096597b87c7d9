/*
 * Drives the splash activity under Robolectric with ad settings written straight into shared
 * preferences, then moves the main looper's clock forward to check what appears and when. adsOn
 * must run before launch, because launch builds and sets up the activity, which then reads those
 * preferences. launch also records whether the privacy notice was already accepted. The three
 * tests cover three cases: a first launch held back by the privacy dialog, a later launch with a
 * native ad and a splash interstitial, and a later launch with neither, where next leaves at once.
 */
package com.cydavio.neonclock.ledsmartclock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import app.clock.ads.AdInfo;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveClockSplashActivityTest {
    static final String URL = "https://appassets.androidplatform.net/assets/privacyfile.html";
    @BeforeClass
    public static void noDatabase() {
        // The Application created for each test reads its ads from database.url, so this address
        // is set for the whole class; the tests write the ad preferences themselves through adsOn.
        System.setProperty("database.url", "http://localhost:1");
    }

    @AfterClass
    public static void clear() {
        System.clearProperty("database.url");
    }

    final Context app = RuntimeEnvironment.getApplication();
    final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /**
     * Turns ads on and saves one enabled AdInfo per key, with id "unit-" plus the key. For
     * example, NATIVE_AD_C gives "unit-NATIVE_AD_C", which the second test expects in the native
     * ad's headline.
     */
    void adsOn(String... keys) {
        SharedPreferences.Editor e = app.getSharedPreferences("LEDSMARTCLOCPrefs", 0).edit()
                .putBoolean("AD_ENABLED", true).putBoolean("AD_IDS_SAVED", true);
        for (String k : keys) e.putString(k, new Gson().toJson(new AdInfo("unit-" + k, k, "t", "enable")));
        e.commit();
    }

    LiveClockSplashActivity launch(boolean shown) {
        // SHOWN false means the privacy notice was never accepted, which makes the activity open
        // the privacy dialog.
        app.getSharedPreferences("Clock_SHOW_PREF", 0).edit().putBoolean("SHOWN", shown).commit();
        LiveClockSplashActivity a = Robolectric.buildActivity(LiveClockSplashActivity.class).setup().get();
        // idle runs only work that is due now without advancing the clock, so delayed steps such
        // as revealing next stay pending.
        looper.idle();
        return a;
    }

    /**
     * Checks that next turns visible about six seconds after this call: still invisible at 5900 ms
     * and visible by 6100 ms.
     */
    void assertNextAfterSixSeconds(LiveClockSplashActivity a) {
        View next = a.findViewById(R.id.next_btn);
        looper.idleFor(Duration.ofMillis(5900));
        assertEquals(View.INVISIBLE, next.getVisibility());
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void firstLaunchShowsOnlyPrivacyDialogUntilAccepted() throws Exception {
        adsOn("INTERSTITIAL_AD_C", "NATIVE_AD_C");
        LiveClockSplashActivity a = launch(false);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(shadowOf(d).isCancelable());
        WebView web = d.findViewById(R.id.webview);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // Every method of this proxy returns the privacy Uri, so getUrl gives the page address
        // that shouldInterceptRequest maps to the asset.
        WebResourceRequest req = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, args) -> Uri.parse(URL));
        try (InputStream page = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, req).getData();
             InputStream asset = app.getAssets().open("privacyfile.html")) {
            // For the appassets address, the client must serve the bundled privacyfile.html byte
            // for byte.
            assertArrayEquals(asset.readAllBytes(), page.readAllBytes());
        }
        // Even seven seconds later, nothing past the dialog has started: next is still hidden, no
        // interstitial is loaded and the native template is empty.
        looper.idleFor(Duration.ofSeconds(7));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.next_btn).getVisibility());
        assertNull(a.interstitialAd);
        assertEquals(0, ((TemplateView) a.findViewById(R.id.admobTemplate)).getChildCount());

        TextView accept = d.findViewById(R.id.yestv);
        accept.performClick();
        // Clicking accept while the checkbox is clear only shows a toast and leaves the dialog up.
        assertEquals("You couldn't move in without accepting privacy policy", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((CheckBox) d.findViewById(R.id.checkbox)).setChecked(true);
        accept.performClick();
        assertFalse(d.isShowing());
        // Acceptance is saved so later launches skip the dialog, and the six-second wait for next
        // counts from acceptance, not from launch.
        assertTrue(app.getSharedPreferences("Clock_SHOW_PREF", 0).getBoolean("SHOWN", false));
        assertNextAfterSixSeconds(a);
    }

    @Test
    public void laterLaunchShowsNativeAdThenInterstitialBeforeMainScreen() {
        // A later launch uses the splash interstitial key, not INTERSTITIAL_AD_C.
        adsOn("INTERSTITIAL_SPLASH_AD_C", "NATIVE_AD_C");
        LiveClockSplashActivity a = launch(true);
        TemplateView template = a.findViewById(R.id.admobTemplate);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Placeholder ad unit-NATIVE_AD_C", template.headlineView.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.adText).getVisibility());
        assertNextAfterSixSeconds(a);

        assertNotNull(a.interstitialAd);
        a.findViewById(R.id.next_btn).performClick();
        assertTrue(a.isFinishing());
        // The activity is finishing before the main screen starts; that start is queued on the
        // main looper and shows up only after idle runs it.
        assertNull(shadowOf(a).getNextStartedActivity());
        looper.idle();
        assertEquals(AfterSplashMainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNativeUnitOrInterstitialAdAreaHidesAndNextGoesAtOnce() {
        // Only the generic interstitial key is saved, so there is no native unit and no splash
        // interstitial.
        adsOn("INTERSTITIAL_AD_C");
        LiveClockSplashActivity a = launch(true);
        assertEquals(View.GONE, a.findViewById(R.id.adContainer).getVisibility());
        looper.idleFor(Duration.ofSeconds(6));
        // With no interstitial, the click starts the main screen directly, without the looper
        // having to run.
        a.findViewById(R.id.next_btn).performClick();
        assertTrue(a.isFinishing());
        assertEquals(AfterSplashMainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
