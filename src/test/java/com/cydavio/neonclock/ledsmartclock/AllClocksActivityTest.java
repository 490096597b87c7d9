/*
 * Starts AllClocksActivity on each of its three tabs under Robolectric and checks tab choice from
 * the "from" extra, wallpaper taps that save preferences and open the live-wallpaper chooser, and
 * where ad rows go and how they render. Fragments are found through the nav host's primary
 * navigation fragment, and each fragment's RecyclerView is its root's first child. Ad state is
 * written through AdPrefs and Gson-encoded AdInfo before the activity starts.
 */
package com.cydavio.neonclock.ledsmartclock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.clock.ads.AdInfo;
import app.model.NamedIntValue;
import app.shared.prefs.AdPrefs;
import com.cydavio.neonclock.ledsmartclock.ui.analog.*;
import com.cydavio.neonclock.ledsmartclock.ui.animated.AnimatedFragment;
import com.cydavio.neonclock.ledsmartclock.ui.animated.service.AnimatedService;
import com.cydavio.neonclock.ledsmartclock.ui.digital.*;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AllClocksActivityTest {
    Context app = RuntimeEnvironment.getApplication();
    /**
     * The file the activity writes wallpaper choices to and AdPrefs reads ad state from.
     */
    SharedPreferences prefs = app.getSharedPreferences("LEDSMARTCLOCPrefs", 0);
    ActivityController<AllClocksActivity> ctl;

    @Before
    public void shown() {
        app.getSharedPreferences("Clock_SHOW_PREF", 0).edit().putBoolean("SHOWN", true).commit();
    }

    /**
     * Sets the conditions the adapters require for ads and stores banner and native units; the
     * native id is what the placeholder ad text echoes.
     */
    void ads(String nativeId) {
        AdPrefs.setAdEnabled(app, true);
        AdPrefs.onAdIdsSaved(app);
        Gson g = new Gson();
        prefs.edit().putString("BANNER_AD_C", g.toJson(new AdInfo("b1", "b", "banner", "enable")))
                .putString("NATIVE_AD_C", g.toJson(new AdInfo(nativeId, "n", "native", "enable"))).commit();
    }

    Fragment open(String from) {
        // Each call replaces ctl, so current() and tap() refer to the newest activity.
        ctl = Robolectric.buildActivity(AllClocksActivity.class, new Intent().putExtra("from", from)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    Fragment current() {
        return ctl.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_all_clocks)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    RecyclerView list(Fragment f) {
        return (RecyclerView) ((ViewGroup) f.requireView()).getChildAt(0);
    }

    Intent tap(Fragment f, int pos) {
        list(f).findViewHolderForAdapterPosition(pos).itemView.performClick();
        // Returns null when the tap started nothing.
        return shadowOf(ctl.get()).getNextStartedActivity();
    }

    void assertChooser(Intent i, Class<?> service) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, i.getAction());
        assertEquals(new ComponentName(app, service), i.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void startTabFromExtraAndBottomNavigationSwitches() {
        assertTrue(open("anim") instanceof AnimatedFragment);
        // The extra is matched regardless of case, and an unknown value falls back to the analog
        // tab.
        assertTrue(open("Digital") instanceof DigitalFragment);
        assertTrue(open("other") instanceof AnalogFragment);
        assertEquals(View.GONE, ctl.get().findViewById(R.id.adContainer).getVisibility());
        BottomNavigationView nav = ctl.get().findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_animated);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof AnimatedFragment);
        nav.setSelectedItemId(R.id.navigation_digital);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof DigitalFragment);
    }

    @Test
    public void analogTapSavesIdAndOpensChooserOnceUntilResumed() {
        Fragment f = open("analog");
        assertChooser(tap(f, 1), ServiceForAnalogClock.class);
        assertEquals(R.drawable.analog_b, prefs.getInt("id", 0));
        // A second tap before resume starts nothing; after pause and resume the next tap opens the
        // chooser again and overwrites the saved id.
        assertNull(tap(f, 2));
        ctl.pause().resume();
        assertChooser(tap(f, 0), ServiceForAnalogClock.class);
        assertEquals(R.drawable.analog_d, prefs.getInt("id", 0));
    }

    @Test
    public void animatedTapSavesIdAndGif() {
        assertChooser(tap(open("anim"), 1), AnimatedService.class);
        assertEquals(R.drawable.drawable_o, prefs.getInt("id", 0));
        assertEquals("gif_o.gif", prefs.getString("gif", null));
    }

    @Test
    public void digitalTapSavesModelJson() {
        // Position 2 holds source item 2, since the test runs without ads; the saved MODEL_ID is
        // the Gson form of that NamedIntValue.
        assertChooser(tap(open("digital"), 2), DigitalService.class);
        NamedIntValue m = new Gson().fromJson(prefs.getString("MODEL_ID", null), NamedIntValue.class);
        assertEquals("digital_c", m.label);
        assertEquals(R.layout.thrid_clock_gren, m.value);
    }

    @Test
    public void adRowsOnlyWhenAdsMayShowBeforeSourceItem7() {
        ads("n1");
        for (String from : new String[]{"analog", "anim", "digital"}) {
            RecyclerView rv = list(open(from));
            RecyclerView.Adapter<?> a = rv.getAdapter();
            GridLayoutManager lm = (GridLayoutManager) rv.getLayoutManager();
            // Position 0 spans all 3 grid columns as the large item; every later row spans 1
            // except the ad row.
            assertEquals(3, lm.getSpanSizeLookup().getSpanSize(0));
            for (int i = 1; i < a.getItemCount(); i++) {
                // Only position 7 is an ad, so every list ends before the second ad slot, which
                // would sit at position 26.
                assertEquals(from + i, i == 7 ? 1 : 3, a.getItemViewType(i));
                assertEquals(i == 7 ? 3 : 1, lm.getSpanSizeLookup().getSpanSize(i));
            }
        }
        assertEquals(View.VISIBLE, ctl.get().findViewById(R.id.adContainer).getVisibility());
        assertEquals(View.GONE, ctl.get().findViewById(R.id.adText).getVisibility());
        // Each switch alone blocks ads: the remote flag off, this run's ids not saved, or the
        // purchase recorded.
        Runnable[] offs = {() -> AdPrefs.setAdEnabled(app, false), () -> AdPrefs.clearAdIdsSaved(app), () -> AdPrefs.setAdFree(app)};
        for (Runnable off : offs) {
            ads("n1");
            off.run();
            // With ads blocked, the analog list keeps its 19 source items and gains no marker;
            // with ads it holds 20, the ad at position 7.
            assertEquals(19, ((AnalogFragment) open("analog")).adapter.getItemCount());
        }
    }

    @Test
    public void adRowShowsNativeTemplateOrFallbackText() {
        for (String id : new String[]{"n1", ""}) {
            ads(id);
            for (String from : new String[]{"analog", "anim", "digital"}) {
                if (id.isEmpty() && from.equals("digital")) continue; // no load listener on digital rows
                View row = list(open(from)).findViewHolderForAdapterPosition(7).itemView;
                ViewGroup template = row.findViewById(R.id.myTemplate);
                // For the first id the template shows the loaded placeholder ad and adText is
                // hidden; for the second, the template is hidden and the fallback text shows.
                assertEquals(id.isEmpty() ? View.GONE : View.VISIBLE, template.getVisibility());
                assertEquals(id.isEmpty() ? View.VISIBLE : View.GONE, row.findViewById(R.id.adText).getVisibility());
                if (!id.isEmpty()) assertEquals("Placeholder ad n1", ((TextView) template.getChildAt(0)).getText().toString());
            }
        }
    }
}
