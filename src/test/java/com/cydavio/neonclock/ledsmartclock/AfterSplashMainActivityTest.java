/*
 * Starts AfterSplashMainActivity under Robolectric and checks the banner and interstitial wiring,
 * the three buttons that open AllClocksActivity with a "from" extra, and the drawer and exit
 * dialog under back presses. Ad state is set up through AdPrefs and Gson-encoded AdInfo entries
 * before the activity is built, because the activity reads them while it is being created.
 */
package com.cydavio.neonclock.ledsmartclock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import androidx.drawerlayout.widget.DrawerLayout;
import app.clock.ads.AdInfo;
import app.shared.prefs.AdPrefs;
import com.google.gson.Gson;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AfterSplashMainActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void shown() {
        // Committed before each activity is built, so the activity reads it during creation.
        ctx.getSharedPreferences("Clock_SHOW_PREF", 0).edit().putBoolean("SHOWN", true).commit();
    }

    private AfterSplashMainActivity start() {
        // Idling runs main-looper work the activity posted while being created, such as ad setup.
        AfterSplashMainActivity a = Robolectric.buildActivity(AfterSplashMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void bannerInterstitialThenClockListsPerButton() {
        // Both flags are needed, and AD_FREE must stay false, for ads to be allowed at all.
        AdPrefs.setAdEnabled(ctx, true);
        AdPrefs.onAdIdsSaved(ctx);
        for (String k : new String[]{"INTERSTITIAL_AD_C", "BANNER_AD_C"})
            ctx.getSharedPreferences("LEDSMARTCLOCPrefs", 0).edit()
                    .putString(k, new Gson().toJson(new AdInfo("unit", k, "t", "enable"))).commit();
        AfterSplashMainActivity a = start();
        ViewGroup ads = a.findViewById(R.id.adContainer);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.adText).getVisibility());
        // The assertions call for two children: the banner ad and the adText fallback view, which
        // is gone.
        assertEquals(2, ads.getChildCount());
        assertNotNull(a.interstitialAd);
        // The drawer's first child is a column whose child 0 toggles the drawer and whose children
        // 1 to 3 are the analog, animated and digital buttons.
        ViewGroup col = (ViewGroup) ((ViewGroup) a.findViewById(R.id.drawer_layout_b)).getChildAt(0);
        String[] from = {"analog", "anim", "digital"};
        for (int i = 0; i < 3; i++) {
            View b = col.getChildAt(i + 1);
            b.performClick();
            // Each click disables its button at once; about a second later it is enabled again,
            // which guards against double taps.
            assertFalse(b.isEnabled());
            // With an interstitial loaded, the first click starts nothing synchronously;
            // AllClocksActivity starts only after the looper runs.
            if (i == 0) assertNull(shadowOf(a).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(AllClocksActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(from[i], next.getStringExtra("from"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(b.isEnabled());
        }
        // After the interstitial is used once, the field is cleared, so the later buttons navigate
        // without it.
        assertNull(a.interstitialAd);
    }

    @Test
    public void noAdsHidesContainerAndNavigatesAtOnce() {
        AfterSplashMainActivity a = start();
        assertEquals(View.GONE, a.findViewById(R.id.adContainer).getVisibility());
        // With no ads configured, navigation happens synchronously inside the call, with no looper
        // idling.
        a.openDigitalClockFragment(new View(a));
        assertEquals("digital", shadowOf(a).getNextStartedActivity().getStringExtra("from"));
    }

    @Test
    public void drawerToggleAndBackExitDialog() {
        ActivityController<AfterSplashMainActivity> c = Robolectric.buildActivity(AfterSplashMainActivity.class).setup();
        AfterSplashMainActivity a = c.get();
        DrawerLayout d = a.findViewById(R.id.drawer_layout_b);
        ViewGroup col = (ViewGroup) d.getChildAt(0);
        // Child 0 of the column toggles the drawer; settle runs its slide animation to the end.
        col.getChildAt(0).performClick();
        settle(d);
        assertTrue(d.isDrawerOpen(Gravity.START));
        // Back with the drawer open only closes it; no exit dialog appears.
        a.onBackPressed();
        settle(d);
        assertFalse(d.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());
        col.getChildAt(0).performClick();
        settle(d);
        col.getChildAt(0).performClick();
        settle(d);
        assertFalse(d.isDrawerOpen(Gravity.START));

        // Back with the drawer closed shows the exit dialog. "No" dismisses it and keeps the
        // activity, pausing dismisses a showing dialog, and "Yes" finishes the activity.
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tv_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        c.pause();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        c.resume();
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Advances one second of looper time in 50 ms steps, calling computeScroll at each step so
     * that DrawerLayout's drag helper carries the slide through to open or closed.
     */
    private static void settle(DrawerLayout d) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            d.computeScroll();
        }
    }
}
