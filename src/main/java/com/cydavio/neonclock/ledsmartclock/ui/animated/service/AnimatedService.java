/*
 * Provides a live wallpaper that draws an animated GIF with a clock on a dark background,
 * redrawing about every 30 ms while it is visible. onCreateEngine resolves an asset name, decodes
 * that asset into a Movie and passes it to a new AnimatedEngine. The engine's drawRunnable locks
 * the surface and passes the movie, its centring offset, the current time, the paint and the
 * colors to AnalogClockView. It then posts the frame and schedules itself again on the engine's
 * Handler. onVisibilityChanged starts and stops this loop, and onDestroy removes any pending
 * frame.
 */
package com.cydavio.neonclock.ledsmartclock.ui.animated.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import app.common.wallpaper.util.AssetNameResolver;
import app.splash.actions.AnalogClockView;

import com.cydavio.neonclock.ledsmartclock.R;

import java.io.InputStream;
import java.util.Date;

public class AnimatedService extends WallpaperService {
    public Movie movie;
    public Canvas canvas;
    public Paint paint;
    public AnalogClockView renderer;
    public int[] colors;
    public SharedPreferences preferences;
    public static final int defaultValue=0;
    /**
     * The resolver is called three times: twice for logging and once to open the asset.
     * try-with-resources closes the stream after decoding. Any exception in the block, such as a
     * missing asset, is printed and null is returned instead of an engine.
     */
    @Override
    @SuppressLint("ResourceType")
    public Engine onCreateEngine() {
        try {
            Log.e("NAME", AssetNameResolver.resolve(this));

            Log.e("NAME", "\"" + AssetNameResolver.resolve(this) + "\"");
            try (InputStream stream = getResources().getAssets().open((AssetNameResolver.resolve(this)))) {
                movie = Movie.decodeStream(stream);
            }
            return new AnimatedEngine(movie, this);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * The constructor sets this engine's own movie and context and creates a Handler. The
     * no-argument Handler constructor binds to the calling thread's Looper and throws if that
     * thread has none. frameDelay is the wait in milliseconds between finishing one frame and
     * running the next.
     */
    public class AnimatedEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        public Context context;
        public boolean visible;
        public Handler handler;
        public Movie movie;
        public SurfaceHolder surfaceHolder;
        public int frameDelay = 30;
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            this.surfaceHolder = surfaceHolder;

            colors = new int[]{Color.RED, Color.BLUE, 0xffa2bc13};

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5);

            // SharedPreferences keeps its listeners in a weak map, so this registration lasts only
            // while the engine is strongly reachable.
            preferences = PreferenceManager.getDefaultSharedPreferences(AnimatedService.this);
            preferences.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            if ("displayHandSec".equals(key)) {
                boolean displayHandSec = preferences.getBoolean("displayHandSec", true);
            }
        }

        public AnimatedEngine(Movie movie, Context context) {
            this.movie = movie;
            this.context = context;
            handler = new Handler();

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Removing the callback stops a frame queued by onVisibilityChanged or by the runnable
            // itself from running after the engine is destroyed.
            handler.removeCallbacks(drawRunnable);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // drawRunnable checks this field on each run, so a frame already queued when the
            // wallpaper is hidden draws nothing and does not post itself again.
            this.visible = visible;

            if (visible) {
                handler.post(drawRunnable);
            } else {
                handler.removeCallbacks(drawRunnable);
            }
        }

        public Runnable drawRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (visible) {
                        // lockCanvas returns null when the surface is not valid. The save() call
                        // below then throws, and the catch block handles it.
                        canvas = surfaceHolder.lockCanvas();
                        // A new view is created for every frame, so nothing it holds carries over
                        // to the next frame.
                        renderer = new AnalogClockView(context);
                        canvas.save();

                        canvas.scale(1, 1);
                        float dx = canvas.getWidth() / 2f;
                        float dy = canvas.getHeight() / 2f;

                        // These values place the movie's top-left corner so that its centre meets
                        // the canvas centre. For a 1080x1920 canvas and a 400x300 movie: dx=540
                        // and movieWidth=200 give actionX=340, and dy=960 and movieHeight=150 give
                        // actionY=810.
                        float movieWidth = movie.width() / 2f;
                        float movieHeight = movie.height() / 2f;

                        float actionX = dx - movieWidth;
                        float actionY = dy - movieHeight;

                        canvas.drawColor(getColor(R.color.darker));
                        Date date = new Date();

                        // AnimatedService.this.canvas and canvas are the same service field here,
                        // because neither Engine nor this Runnable declares its own canvas. The
                        // size argument is the width divided by 5.5, so a width of 1080 gives
                        // 196.36, which the cast truncates to 196.
                        renderer.drawClock(AnimatedService.this.canvas
                                , date
                                , movie,
                                (int) (canvas.getWidth() / 5.5f),
                                paint,
                                colors,
                                false,
                                false,
                                false
                                ,actionX,
                                actionY
                        );
                        renderer.draw(canvas);


                        AnimatedService.this.canvas.restore();
                        surfaceHolder.unlockCanvasAndPost(canvas);
                        Log.e("TAG", "draw: " + movie.duration());
                        // Removing before reposting means at most one frame is ever pending, even
                        // if a visibility change queued this runnable while it was running.
                        handler.removeCallbacks(this);
                        handler.postDelayed(this, frameDelay);
                    }
                } catch (Exception e) {
                    // No repost happens on this path, so the loop stays stopped until the next
                    // visibility change posts it again. A canvas locked by this frame is released.
                    Log.e("TAG", "crash::" + e.getMessage());
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }

                }
            }
        };


    }
}
