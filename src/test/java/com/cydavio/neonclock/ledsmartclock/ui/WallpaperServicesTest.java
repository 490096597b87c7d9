/*
 * Runs the three live wallpaper services through WallpaperHost with native graphics and inspects
 * what they draw. The settings go into the shared preferences the services read: id for the face
 * drawable, gif for the animated file, and a serialised NamedIntValue under MODEL_ID for the
 * digital style. show makes an engine visible, advances the main looper by three periods and
 * returns the last frame. The analog and animated checks then locate the hands by colour. The
 * digital checks read the TextViews the service inflates, which a LayoutInflater factory captures.
 */
package com.cydavio.neonclock.ledsmartclock.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import app.common.json.ModelSerializer;
import app.model.NamedIntValue;
import com.cydavio.neonclock.ledsmartclock.R;
import com.cydavio.neonclock.ledsmartclock.ui.analog.ServiceForAnalogClock;
import com.cydavio.neonclock.ledsmartclock.ui.animated.service.AnimatedService;
import com.cydavio.neonclock.ledsmartclock.ui.digital.DigitalService;
import host.WallpaperHost;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperServicesTest {
    Context app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("LEDSMARTCLOCPrefs", 0);
    /**
     * Filled by the factory that save installs. A later TextView with the same id replaces the
     * earlier one, so text(id) always reads the most recently inflated view.
     */
    Map<Integer, TextView> views = new HashMap<>();

    // Shows the engine for three timer periods, then hides it; returns the last frame.
    static Bitmap show(Class<? extends WallpaperService> service, int period) {
        return show(WallpaperHost.start(service, 540, 960), period);
    }

    // Each frame locks the surface once and posts it.
    static Bitmap show(WallpaperHost host, int period) {
        host.setVisible(true);
        // A visible engine draws at once and then once per period, so three periods give four
        // frames. With period 30 they fall at 0, 30, 60 and 90 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(period * 3));
        assertEquals(4, host.posted);
        host.setVisible(false);
        // One more second while hidden must add no frames, which shows that hiding stops the
        // timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, host.posted);
        // There must be exactly one surface lock per posted frame.
        assertEquals(4, host.locks);
        return host.frame;
    }

    // Count of the colour's pixels and the sums of their offsets from the centre, leaving out the
    // hands' shared hub.
    static double[] find(Bitmap f, int color) {
        int w = f.getWidth(), h = f.getHeight();
        int[] px = new int[w * h];
        f.getPixels(px, 0, w, 0, 0, w, h);
        double[] r = new double[3];
        for (int i = 0; i < px.length; i++) {
            // i % w is the column and i / w the row, and offsets are measured from (w/2, h/2).
            // With the 540 px width, integer division makes the skipped hub radius 21 px.
            if (px[i] == color && Math.hypot(i % w - w / 2, i / w - h / 2) > w / 25) {
                r[0]++;
                r[1] += i % w - w / 2;
                r[2] += i / w - h / 2;
            }
        }
        return r;
    }

    static void assertHand(Bitmap f, int color, float degrees) {
        double[] r = find(f, color);
        // atan2(x, -y) turns the summed offset into a clockwise angle from 12 o'clock, because
        // screen y grows downwards. A hand pointing right (x > 0, y = 0) gives 90.
        double off = Math.toDegrees(Math.atan2(r[1], -r[2])) - degrees;
        // Wraps the difference into [-180, 180) and allows 6 degrees of slack. For example, a
        // measured 358 against an expected 2 gives off 356, which wraps to -4.
        assertEquals(0, (off % 360 + 540) % 360 - 180, 6);
    }

    static void assertHandsShowNow(Bitmap f) {
        Calendar now = Calendar.getInstance();
        int m = now.get(Calendar.MINUTE);
        // Hour hand: 30 degrees per hour (0 to 11) plus half a degree per minute, so 3:20 gives
        // 100.
        assertHand(f, Color.WHITE, now.get(Calendar.HOUR) * 30 + m / 2f);
        // Minute hand: 6 degrees per minute plus a tenth of a degree per second, so 20 minutes 30
        // seconds gives 123.
        assertHand(f, Color.YELLOW, m * 6 + now.get(Calendar.SECOND) / 10f);
        // Cyan only has to be present; its angle is not checked.
        assertTrue(find(f, Color.CYAN)[0] > 100);
    }

    @Test
    public void analogDrawsSavedFaceAndHandsOnItsTimer() {
        prefs.edit().putInt("id", R.drawable.analog_a).commit();
        Bitmap f = show(ServiceForAnalogClock.class, 30);
        // More than 100000 red pixels out of 518400 (540 by 960) means the face drawable covers a
        // large share of the frame.
        assertTrue(find(f, Color.RED)[0] > 100000);
        assertHandsShowNow(f);
    }

    @Test
    public void animatedDrawsDialGifFrameAndHandsOnItsTimer() {
        prefs.edit().putInt("id", R.drawable.drawable_a).putString("gif", "gif_a.gif").commit();
        Bitmap f = show(AnimatedService.class, 30);
        assertTrue(find(f, 0xffffd700)[0] > 100000);
        assertTrue(find(f, Color.BLACK)[0] > 500);
        assertHandsShowNow(f);
    }

    // Records the TextViews the service inflates, by id; returns timeTv's text after the last frame.
    String digital(int drawable, String label, int layout) {
        save(drawable, label, layout);
        show(DigitalService.class, 40);
        return text(R.id.timeTv);
    }

    /**
     * A LayoutInflater takes a factory only once, so it is installed on the first call, while
     * views is still empty. Returning null for any tag other than TextView leaves that tag to
     * normal inflation.
     */
    void save(int drawable, String label, int layout) {
        if (views.isEmpty()) {
            LayoutInflater.from(app).setFactory2(new LayoutInflater.Factory2() {
                public View onCreateView(View parent, String name, Context c, AttributeSet a) {
                    return onCreateView(name, c, a);
                }

                public View onCreateView(String name, Context c, AttributeSet a) {
                    if (!name.equals("TextView")) return null;
                    TextView v = new TextView(c, a);
                    views.put(v.getId(), v);
                    return v;
                }
            });
        }
        // MODEL_ID holds the drawable, label and layout from which the digital service takes its
        // style.
        prefs.edit().putString("MODEL_ID", new ModelSerializer().serialize(new NamedIntValue(drawable, label, layout))).commit();
    }

    String text(int id) {
        return views.get(id).getText().toString();
    }

    @Test
    public void digitalDrawsDateTimeDayAndAmPmOnItsTimer() {
        assertTrue(digital(R.drawable.digital_c, "digital_c", R.layout.thrid_clock_gren).matches("\\d\\d:\\d\\d:\\d\\d"));
        Date now = new Date();
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(now), text(R.id.dateTv));
        assertEquals(new SimpleDateFormat("EEEE").format(now), text(R.id.dayTv));
        assertEquals(new SimpleDateFormat("a").format(now), text(R.id.amPmTv));
        // An unparsable MODEL_ID must not stop the drawing; the time then shows in the two-field
        // form.
        prefs.edit().putString("MODEL_ID", "{").commit();
        show(DigitalService.class, 40);
        assertTrue(text(R.id.timeTv).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void digitalTimeFormatFollowsLabel() {
        assertTrue(digital(R.drawable.digital_a, "digital_a", R.layout.first_rect_clock).matches("\\d\\d:\\d\\d"));
        // For digital_d, a dot follows each colon.
        assertTrue(digital(R.drawable.digital_d, "digital_d", R.layout.forth_orange_clock).matches("\\d\\d:\\.\\d\\d:\\.\\d\\d"));
        assertEquals(app.getResources().getFont(R.font.jersey), views.get(R.id.timeTv).getTypeface());
        // For digital_g, timeTv holds only the hour, and timesec holds the minutes.
        assertEquals(new SimpleDateFormat("hh").format(new Date()), digital(R.drawable.digital_g, "digital_g", R.layout.circle_with_innerrect_red));
        assertEquals(new SimpleDateFormat("mm").format(new Date()), text(R.id.timesec));
        // A preview of another style from the same service neither inherits g's format nor
        // changes the running engine's style.
        DigitalService service = Robolectric.setupService(DigitalService.class);
        WallpaperHost home = WallpaperHost.start(service, 540, 960);
        show(home, 40);
        save(R.drawable.digital_b, "digital_b", R.layout.scnd_digital_clock);
        show(WallpaperHost.start(service, 540, 960), 40);
        assertTrue(text(R.id.timeTv).matches("\\d\\d:\\d\\d:\\d\\d"));
        // On becoming visible again, home draws at once, and that frame must still show the
        // hour-only digital_g format.
        home.setVisible(true);
        assertEquals(new SimpleDateFormat("hh").format(new Date()), text(R.id.timeTv));
        // Hides home again so its timer stops before the test ends.
        home.setVisible(false);
    }
}
