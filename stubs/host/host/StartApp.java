// The start under Robolectric, its host here: serves the database stand-in's data, lets Robolectric
// create ClockAppClass from the manifest, launches the manifest's MAIN/LAUNCHER activity and writes
// what is on screen to target/start/screen.png and screen.txt. With -Dstart.wallpapers=true it also
// renders one frame of each live wallpaper to target/start/<service>.png.
// Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.common.json.ModelSerializer;
import app.model.NamedIntValue;

import com.cydavio.neonclock.ledsmartclock.R;
import com.cydavio.neonclock.ledsmartclock.ui.analog.ServiceForAnalogClock;
import com.cydavio.neonclock.ledsmartclock.ui.animated.service.AnimatedService;
import com.cydavio.neonclock.ledsmartclock.ui.digital.DigitalService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.database.LocalDatabaseServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static LocalDatabaseServer server;
    static final File OUT = new File("target/start");

    @BeforeClass
    public static void serveDatabase() throws IOException {
        server = LocalDatabaseServer.start(0, Paths.get("stubs/data/database.json"));
        System.setProperty("database.url", server.url());
    }

    @AfterClass
    public static void stopDatabase() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        Context app = RuntimeEnvironment.getApplication();
        // The database answer arrives on the main looper once the background read is done.
        for (int i = 0; i < 50 && !app.getSharedPreferences("LEDSMARTCLOCPrefs", 0).contains("NATIVE_AD_C"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unlike a launch on a device, the activity starts only after the wait above, so the ad
        // units are normally saved before it reads them; after about five seconds without them it
        // starts anyway.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        }
        View root = windows.get(0);
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        StringBuilder texts = new StringBuilder();
        for (View window : windows) {
            canvas.save();
            // Every shown dialog is centred on the activity window, whatever gravity or position
            // it would have on a device, and windows other than dialogs, such as toasts, are not
            // drawn.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            collectTexts(window, texts);
        }
        save(screen, "screen.png");
        Files.writeString(new File(OUT, "screen.txt").toPath(), texts);
        System.out.println("Start: " + launcher.getSimpleName() + ", " + windows.size() + " window(s); visible texts:\n" + texts);

        if (Boolean.getBoolean("start.wallpapers")) {
            app.getSharedPreferences("LEDSMARTCLOCPrefs", 0).edit()
                    .putInt("id", R.drawable.analog_a).putString("gif", "gif_a.gif")
                    .putString("MODEL_ID", new ModelSerializer().serialize(new NamedIntValue(R.drawable.digital_a, "digital_a", R.layout.first_rect_clock)))
                    .commit();
            renderWallpaper(ServiceForAnalogClock.class);
            renderWallpaper(AnimatedService.class);
            renderWallpaper(DigitalService.class);
        }
    }

    static void renderWallpaper(Class<? extends WallpaperService> service) throws IOException {
        WallpaperHost host = WallpaperHost.start(service, 1080, 1920);
        host.setVisible(true);
        shadowOf(Looper.getMainLooper()).idle();
        host.setVisible(false);
        save(host.frame, service.getSimpleName() + ".png");
        System.out.println("Wallpaper " + service.getSimpleName() + ": " + host.posted + " frame(s) posted");
    }

    static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void save(Bitmap bitmap, String name) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
