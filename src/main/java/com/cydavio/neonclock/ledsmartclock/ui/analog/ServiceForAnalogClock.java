/*
 * Runs a live wallpaper that redraws an analog clock about every 30 ms while it is visible. Each
 * engine works through fields of the outer service (paint, canvas, renderer, preferences), so all
 * engines share that state. onCreate must run before any frame is drawn, because it sets the
 * surface holder and the paint. onVisibilityChanged starts and stops the loop by posting or
 * removing the draw runnable on the engine's handler.
 */
package com.cydavio.neonclock.ledsmartclock.ui.analog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.cydavio.neonclock.ledsmartclock.R;
import app.clock.view.AnalogClockView;
import com.cydavio.neonclock.ledsmartclock.ui.animated.AnimatedFragment;

import java.util.Date;

public class ServiceForAnalogClock extends WallpaperService {

    public Paint paint;
    public Canvas canvas;
    public int handColors[];
    public AnalogClockView renderer;

    public android.content.SharedPreferences preferences;

    @Override
    public Engine onCreateEngine() {
        return new ClockEngine(this);
    }

    public class ClockEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

        public Handler handler;
        public int frameDelay = 30;
        public boolean visible;
        public Runnable drawRunnable;
        public SurfaceHolder holder;
        public Context context;

        public ClockEngine(Context context) {
            this.context = context;
            // redraws the clock and reschedules itself every frameDelay ms while visible
            drawRunnable = new Runnable() {
                @Override
                public void run() {
                    if (visible) {

                        // The holder is set in onCreate, and the canvas stays locked until
                        // unlockCanvasAndPost shows the frame.
                        canvas = holder.lockCanvas();

                        renderer = new AnalogClockView(context);
                        canvas.save();
                        canvas.scale(1, 1);
                        canvas.drawColor(getColor(R.color.darker));
                        // The clock size comes from the canvas width, for example 1080 / 5.5 =
                        // 196.36, which the cast cuts to 196.
                        renderer.draw(canvas, new Date(),  (int) (canvas.getWidth() / 5.5f), paint, AnimatedFragment.defaultPosition);
                        renderer.draw(canvas);
                        canvas.restore();
                        holder.unlockCanvasAndPost(canvas);
                        // Removing any queued copy before posting keeps exactly one pending
                        // callback, so a post from onVisibilityChanged cannot double the frame
                        // rate.
                        handler.removeCallbacks(drawRunnable);
                        handler.postDelayed(drawRunnable, frameDelay);
                    }
                }
            };
            // Handler() with no argument uses the Looper of the thread building the engine, so
            // every frame runs on that thread.
            handler = new Handler();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            holder = surfaceHolder;

            handColors = new int[]{Color.RED, Color.BLUE, 0xffa2bc13};

            paint = new Paint();
            paint.setAntiAlias(false);
            paint.setFilterBitmap(false);
            paint.setStyle(Paint.Style.STROKE);

            preferences = PreferenceManager.getDefaultSharedPreferences(ServiceForAnalogClock.this);
            preferences.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Without this, a runnable already posted could still run after the engine is
            // destroyed.
            handler.removeCallbacks(drawRunnable);
        }

        @Override
        public void onVisibilityChanged(boolean visi) {
            // The runnable checks this flag, so once it is false any run still queued neither
            // draws nor reschedules.
            visible = visi;
            if (visible) {
                handler.post(drawRunnable);
            } else {
                handler.removeCallbacks(drawRunnable);
            }
        }

        public void onSharedPreferenceChanged(android.content.SharedPreferences prefs, String key) {
            if ("displayHandSec".equals(key)) {
                // If displayHandSec has never been set, the value read defaults to true.
                boolean secondHand = prefs.getBoolean(key, true);
            }

        }
    }
}
