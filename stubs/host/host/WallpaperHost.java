// Stand-in for the system's wallpaper host under Robolectric: creates the wallpaper service and its
// engine, hands the engine a surface that draws into a bitmap, and sets its visibility. Nothing more.
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public final class WallpaperHost extends BaseSurfaceHolder {
    public final Bitmap frame;
    public WallpaperService.Engine engine;
    /** Frames the engine has posted to the surface, and canvases it has locked. */
    public int posted, locks;

    private WallpaperHost(int width, int height) {
        frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        setSurfaceFrameSize(width, height);
    }

    public static WallpaperHost start(Class<? extends WallpaperService> serviceClass, int width, int height) {
        return start(Robolectric.setupService(serviceClass), width, height);
    }

    public static WallpaperHost start(WallpaperService service, int width, int height) {
        WallpaperHost host = new WallpaperHost(width, height);
        host.engine = service.onCreateEngine();
        ReflectionHelpers.setField(WallpaperService.Engine.class, host.engine, "mSurfaceHolder", host);
        host.engine.onCreate(host);
        return host;
    }

    public void setVisible(boolean visible) {
        engine.onVisibilityChanged(visible);
    }

    @Override
    public Canvas lockCanvas() {
        locks++;
        return new Canvas(frame);
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        // The dirty rect is ignored, so the canvas is not clipped to it as a real surface's would
        // be.
        return lockCanvas();
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        // Drawing already landed in frame; nothing is shown anywhere, only counted.
        posted++;
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void onUpdateSurface() {
    }

    @Override
    public void onRelayoutContainer() {
    }

    @Override
    public boolean onAllowLockCanvas() {
        return true;
    }
}
