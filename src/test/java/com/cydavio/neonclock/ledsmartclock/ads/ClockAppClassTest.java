/*
 * Checks how the Application's start-up read of a database URL ends up in AdPrefs. The class
 * starts two local servers: one serves stubs/data/database.json with enabled units, and the other
 * serves a single disable status. database.url points at the first server, except while restart
 * runs onCreate again against another address. The read finishes asynchronously, so every check
 * polls with await until the result appears.
 */
package com.cydavio.neonclock.ledsmartclock.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.shared.prefs.AdPrefs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubs.database.LocalDatabaseServer;

@RunWith(RobolectricTestRunner.class)
public class ClockAppClassTest {
    static LocalDatabaseServer on, off;

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 takes any free port, so the address is known only from url() after start.
        on = LocalDatabaseServer.start(0, Paths.get("stubs/data/database.json"));
        Path disabled = Files.createTempFile("ads", ".json");
        Files.writeString(disabled, "{\"Ads\":{\"0\":{\"ad_id\":\"disable\",\"ad_title\":\"status\"}}}");
        off = LocalDatabaseServer.start(0, disabled);
        System.setProperty("database.url", on.url());
    }

    @AfterClass
    public static void stop() {
        on.stop();
        off.stop();
        System.clearProperty("database.url");
    }

    static Application started() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the Application for each test after serve has run, so its first
        // onCreate already read the enabled server.
        await(() -> AdPrefs.canShowAds(app));
        return app;
    }

    static void restart(Application app, String url) {
        System.setProperty("database.url", url);
        try {
            // Runs onCreate again on the same Application against url. The finally block restores
            // the enabled server's address even if onCreate throws.
            app.onCreate();
        } finally {
            System.setProperty("database.url", on.url());
        }
    }

    static void await(BooleanSupplier done) throws Exception {
        // Polls up to 50 times, 100 ms apart (about five seconds), running main-looper work on
        // each pass. If the condition is still false after that, the assert fails.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startSavesAdUnitsAndEnablesAds() throws Exception {
        Application app = started();
        assertTrue(AdPrefs.isAdEnabled(app));
        assertEquals("local-interstitial-unit", AdPrefs.getInterstitialAd(app).adId);
        assertEquals("enable", AdPrefs.getInterstitialAd(app).adStatus);
        assertEquals("local-splash-interstitial-unit", AdPrefs.getSplashInterstitialAd(app).adId);
        assertEquals("local-banner-unit", AdPrefs.getBannerAd(app).adId);
        assertEquals("local-native-unit", AdPrefs.getNativeAd(app).adId);
    }

    @Test
    public void otherStatusTurnsAdsOff() throws Exception {
        Application app = started();
        restart(app, off.url());
        // Ads go off only once the second read lands, so the test waits for that rather than
        // checking at once.
        await(() -> !AdPrefs.isAdEnabled(app));
        assertFalse(AdPrefs.canShowAds(app));
    }

    @Test
    public void readErrorIsOnlyLogged() throws Exception {
        Application app = started();
        LocalDatabaseServer down = LocalDatabaseServer.start(0, Paths.get("stubs/data/database.json"));
        // Stopping the new server straight away leaves an address whose reads fail.
        down.stop();
        restart(app, down.url());
        await(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> "Failed to read value.".equals(l.msg)));
        // A failed read changes nothing: the settings saved by the first start remain.
        assertTrue(AdPrefs.isAdEnabled(app));
        assertEquals("local-native-unit", AdPrefs.getNativeAd(app).adId);
    }
}
