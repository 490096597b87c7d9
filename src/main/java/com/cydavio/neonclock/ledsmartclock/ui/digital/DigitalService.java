/*
 * A live wallpaper that draws a digital clock again and again while it is visible. Each time an
 * engine is created, onCreateEngine reads a style model from shared preferences, and the new
 * ClockEngine keeps that model. Each frame locks the surface canvas and inflates the model's
 * layout into an off-screen RelativeLayout. It fills in the time, date, weekday and AM/PM views
 * and draws the layout onto the canvas. The visibility and surface callbacks start or cancel the
 * frame loop by posting or removing frameRunnable on the shared Handler.
 */
package com.cydavio.neonclock.ledsmartclock.ui.digital;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.NamedIntValue;
import com.google.gson.Gson;

import com.cydavio.neonclock.ledsmartclock.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DigitalService extends WallpaperService {

    /**
     * Every engine shares this handler, but each engine posts and removes only its own
     * frameRunnable, so one engine's callbacks never cancel another engine's frames.
     */
    public final Handler handler = new Handler();

    /**
     * onCreateEngine overwrites this field each time it runs, and the engine created right after
     * copies the value.
     */
    public NamedIntValue model;
    @Override
    public Engine onCreateEngine() {

        // The key "MODEL_ID" is expected to hold the Gson JSON of a NamedIntValue.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE);
        try
        {
           // When the key is absent, the default text "MODEL_ID" is not a JSON object, so parsing
           // throws and the fallback model below is used. Each engine keeps the model it was
           // created with.
           model =  new Gson().fromJson(prefs.getString("MODEL_ID","MODEL_ID"),NamedIntValue.class);

        }
        catch (Exception e)
        {
            // Fallback model when the stored JSON is missing or invalid: the first digital style
            model = new NamedIntValue(R.drawable.digital_a,"digital_a",R.layout.first_rect_clock);
        }

        // The engine's field initializer copies the model during this construction, so a later
        // onCreateEngine call that reads different preferences does not change this engine.
        return new ClockEngine();
    }

    public class ClockEngine extends Engine {

        /**
         * This is a snapshot taken when the engine is constructed. drawClock reads its label and
         * its layout id on every frame.
         */
        public final NamedIntValue model = DigitalService.this.model;
        /**
         * This is mutable state on the engine. drawClock overwrites it by label, formatTime reads
         * it at call time, and nothing resets it. timeTV's text is set before the label branches
         * run, so a format chosen there only shows in timeTV on the next frame; the first frame
         * uses "hh:mm:ss".
         */
        public String timeFormat="hh:mm:ss";

        public final Paint paint = new Paint();

        /**
         * Posting and removing this one instance means removeCallbacks cancels only this engine's
         * pending frame.
         */
        public final Runnable frameRunnable = new Runnable() {

            @Override
            public void run() {

                drawFrame();
            }
        };
        /**
         * drawFrame reschedules itself only while this flag is true. onVisibilityChanged sets the
         * flag, and onSurfaceDestroyed clears it.
         */
        public boolean visible;

        public ClockEngine() {

            super();
            paint.setColor(getResources().getColor(R.color.text_color));
            paint.setAntiAlias(true);
            paint.setStrokeWidth(getResources().getDimension(R.dimen.text_stroke_width));
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void onDestroy() {

            super.onDestroy();
            // This removes the pending frame so the handler does not call drawFrame on an engine
            // that has been destroyed.
            handler.removeCallbacks(frameRunnable);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {

            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);

            // The clock is redrawn at once when the home screen scrolls. drawFrame also resets the
            // timer for the next frame.
            drawFrame();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            super.onSurfaceChanged(holder, format, width, height);
            drawFrame();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {

            super.onSurfaceDestroyed(holder);
            // The flag is cleared before the removal, so any drawFrame that runs later draws at
            // most once and does not restart the loop.
            this.visible = false;
            handler.removeCallbacks(frameRunnable);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {

            this.visible = visible;

            if (visible) {

                // visible is already true at this point, so this call also starts the repeating
                // schedule.
                drawFrame();

            } else {

                handler.removeCallbacks(frameRunnable);
            }
        }

        public void drawFrame() {

            final SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;

            try {

                // lockCanvas may return null while the surface is not ready. Then nothing is
                // drawn, but the loop is still rescheduled below.
                canvas = holder.lockCanvas();

                if (canvas != null) {

                    drawClock(canvas);
                }

            } finally {

                // Unlocking in finally frees the surface even when drawClock throws. The exception
                // still propagates, though, and skips the rescheduling below, which stops the
                // loop.
                if (canvas != null) {

                    holder.unlockCanvasAndPost(canvas);
                }
            }

            // Removing the pending post before adding a new one keeps at most one pending frame,
            // even when callbacks call drawFrame between ticks.
            handler.removeCallbacks(frameRunnable);

            if (this.visible) {

                // 1000L / 25L is exactly 40 ms, so frames come at most 25 times a second.
                handler.postDelayed(frameRunnable, 1000L / 25L);
            }
        }

        /**
         * The whole view tree is rebuilt on every frame: the paints, the TextView, the typeface
         * loaded from the asset and the inflated layout. The shared fields are filled first. Then
         * the branches chosen by label change the fonts, the sizes and timeFormat.
         */
        @SuppressLint({"WrongConstant", "ResourceType"})
        public void drawClock(Canvas canvas) {

            canvas.save();

            canvas.drawColor(getResources().getColor(R.color.black));

            // The dimension is cut to whole pixels. For example, 1dp on a density-3 screen gives
            // 3.
            int oneDp = (int) getResources().getDimension(R.dimen.one_dp);


            Paint paint1 = new Paint();
            paint1.setColor(getResources().getColor(R.color.border_color));
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(getResources().getDimension(R.dimen.border_stroke_width));
            paint1.setStrokeCap(Paint.Cap.ROUND);
            paint1.setStyle(Paint.Style.STROKE);



            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // The real metrics include the system bars, so cx and cy are the centre of the whole
            // physical screen.
            windowManager.getDefaultDisplay().getRealMetrics(dm);
            int height = dm.heightPixels;
            int width = dm.widthPixels;

            int cx = width / 2;
            int cy = height / 2;


            Paint daysPaint = new Paint();
            daysPaint.setColor(getResources().getColor(R.color.white));
            daysPaint.setAntiAlias(true);
            daysPaint.setStrokeWidth(getResources().getDimension(R.dimen.day_stroke_width));
            daysPaint.setStrokeCap(Paint.Cap.ROUND);
            daysPaint.setStyle(Paint.Style.STROKE);
            daysPaint.setTextSize(getResources().getDimension(R.dimen.text_size));


            TextView tv =new TextView(getApplicationContext());

            tv.setText(formatTime());
            tv.setBackgroundColor(Color.RED);

            Typeface font = Typeface.createFromAsset(getAssets(), "dig.ttf");
            tv.setTypeface(font);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            tv.setGravity(Gravity.CENTER);


            canvas.translate((float) (cx/3.8),(float) (cy/1.5));

            Log.e("TAG-SIZEDD",((formatTime().length()*oneDp)+" "+formatTime().length()+" "+oneDp));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(layoutParams);
            tv.getLayoutParams();
            tv.layout((formatTime().length()^oneDp),(oneDp*100),(formatTime().length()^3),(oneDp*270));

            RelativeLayout rl =new RelativeLayout(getApplicationContext());

            LayoutInflater layoutInflater =(LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // model.value is used as a layout resource id. That layout must contain dateTv,
            // timeTv, dayTv and amPmTv, and timesec for the "digital_t", "digital_ss" and
            // "digital_g" labels. A missing id makes findViewById return null and the setText
            // calls below throw.
            View view1 = layoutInflater.inflate(model.value, null, false);
            // Adding the inflated view to rl lets the findViewById calls below search inside it.
            rl.addView(view1,0);



                TextView dateTV = rl.findViewById(R.id.dateTv);
                TextView timeTV = rl.findViewById(R.id.timeTv);
                TextView dayTV = rl.findViewById(R.id.dayTv);

                TextView amPmTV = rl.findViewById(R.id.amPmTv);

                Date date = Calendar.getInstance().getTime();

                // The pattern "a" gives the AM/PM marker of the default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("a", Locale.getDefault());
                String strDate = sdf.format(date);
                amPmTV.setText(strDate);



                Date date1 = Calendar.getInstance().getTime();
                SimpleDateFormat dat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                String strDat = dat.format(date1);
                dateTV.setText(strDat);

                // This uses timeFormat as the previous frame's label branches left it. The
                // branches below change it only after this text is set.
                timeTV.setText(formatTime());
                timeTV.setTypeface(font);

                // The one-argument constructor also uses the default locale, so this gives the
                // full weekday name.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
                Date d = new Date();
                String dayOfTheWeek = dateFormat.format(d);
                dayTV.setText(dayOfTheWeek);

            if (model.label.equals("digital_b"))
            {
            }
            // The format becomes 12-hour time with no seconds.
            if (model.label.equalsIgnoreCase("digital_a")||model.label.equalsIgnoreCase("digital_r"))
            {

                timeFormat = "hh:mm";

            }
            // In SimpleDateFormat, ':' and '.' are literal characters. So 9:41:07 would show as
            // "09:.41:.07".
            if (model.label.equalsIgnoreCase("digital_d")||model.label.equalsIgnoreCase("digital_e")||model.label.equalsIgnoreCase("digital_f")
                    ||model.label.equalsIgnoreCase("digital_g")||model.label.equalsIgnoreCase("digital_h")
                    ||model.label.equalsIgnoreCase("digital_q")||model.label.equalsIgnoreCase("digital_p")
                    ||model.label.equalsIgnoreCase("digital_o")||model.label.equalsIgnoreCase("digital_n")
                    ||model.label.equalsIgnoreCase("digital_m")||model.label.equalsIgnoreCase("digital_k")
                    ||model.label.equalsIgnoreCase("digital_i"))
            {

                timeFormat = "hh:.mm:.ss";
                // Resources.getFont needs API 26. On older devices timeTV keeps the dig.ttf
                // typeface.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    Typeface typeface = getResources().getFont(R.font.jersey);
                    timeTV.setTypeface(typeface);

                }
                timeTV.setTextSize(40f);

            }





            // "digital_g" also matches the branch above. It gets the jersey font and size 40
            // there, and then this branch runs. So timeFormat ends as "mm" for it as well.
            if (model.label.equalsIgnoreCase("digital_t")||model.label.equalsIgnoreCase("digital_ss")
                    ||model.label.equalsIgnoreCase("digital_g"))
            {


                TextView timeTV2 = rl.findViewById(R.id.timeTv);
                TextView timeTV3 = rl.findViewById(R.id.timesec);

                timeFormat = "hh";
                timeTV2.setText(formatTime());




                timeFormat = "mm";

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    Typeface typeface = getResources().getFont(R.font.jersey);
                    timeTV3.setTypeface(typeface);
                    timeTV2.setTypeface(typeface);

                }
                timeTV3.setText(formatTime());



                timeTV3.setTextSize(40f);
                timeTV2.setTextSize(40f);



            }

            rl.measure(canvas.getWidth() * oneDp, canvas.getHeight() * oneDp);
            rl.layout((int)(cx/1.5),cy/2,(int)(cx*0.5),(int) (cy*0.5));
            canvas.translate(50f,50f);
            rl.draw(canvas);




            canvas.save();
            canvas.restore();
        }

        /**
         * A new SimpleDateFormat is built on each call with the current timeFormat and the default
         * locale. "hh" is the 12-hour clock, 01 to 12.
         */
        public final String formatTime() {

            Date date = Calendar.getInstance().getTime();

            SimpleDateFormat sdf =   new SimpleDateFormat(timeFormat);
            String strDate =    sdf.format(date);



            return strDate;
        }
    }

}
