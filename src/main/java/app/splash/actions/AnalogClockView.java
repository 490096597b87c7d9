/*
 * Draws an analog clock onto a given canvas for a given time: a scaled face image, a looping
 * animated image, then hour, second and minute hands rotated about the canvas center. The face and
 * hand bitmaps are loaded when the view is built. drawClock rescales and rotates them on every
 * call, keeping the matrices and the dial bitmap in fields between calls.
 */
package app.splash.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.view.View;

import app.common.wallpaper.util.AssetNameResolver;

import com.cydavio.neonclock.ledsmartclock.R;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class AnalogClockView extends View {
    public int halfSize;
    public float centerY;
    public float centerX;
    public Bitmap dialBitmap = null;
    public Bitmap secondHandBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.secone);
    public Bitmap hourHandBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hrone);
    public Bitmap minuteHandBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.minone);
    /**
     * The face resource id is the int stored under key id in the LEDSMARTCLOCPrefs preferences,
     * defaulting to 0. It is read once, so a later change needs a new view.
     */
    public Bitmap faceBitmap = BitmapFactory.decodeResource(getResources(), getContext().getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).getInt("id", 0));
    public Calendar calendar = Calendar.getInstance();
    public Matrix secondMatrix = new Matrix();
    public Matrix hourMatrix = new Matrix();
    public Matrix minuteMatrix = new Matrix();

    public AnalogClockView(Context context) {
        super(context);
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    public void drawClock(Canvas canvas, Date date, Movie movie, int size, Paint paint, int[] values, boolean firstFlag, boolean secondFlag, boolean thirdFlag, float movieX, float movieY) {
        Movie animation;
        this.centerX = canvas.getWidth() / 2.0f;
        this.centerY = canvas.getHeight() / 2.0f;
        try {
            // The asset is decoded again on each call, and taking the current time modulo the
            // duration loops the animation: 10,500 ms into a 4,000 ms animation gives frame time
            // 2,500.
            animation = Movie.decodeStream(getResources().getAssets().open(AssetNameResolver.resolve(getContext())));
            animation.setTime((int) (System.currentTimeMillis() % animation.duration()));
        } catch (IOException e) {
            // Falls back to the movie passed in when the asset can't be opened
            animation = movie;
            e.printStackTrace();
        }
        this.calendar.setTime(date);
        this.halfSize = size / 2;
        Bitmap face = this.faceBitmap;
        float sizeF = size;
        // The dial is twice the truncated 2.5-times-size product, so size 100 gives a 500 px
        // square.
        int dialSize = ((int) (sizeF * 2.5f)) * 2;
        Bitmap dial = Bitmap.createBitmap(dialSize, dialSize, Bitmap.Config.ARGB_8888);
        float dialSizeF = dialSize;
        float scaleX = dialSizeF / face.getWidth();
        float scaleY = dialSizeF / face.getHeight();
        float dialCenter = dialSize / 2.0f;
        Matrix matrix = new Matrix();
        // The face is drawn centered on the dial center, so scaling about that point with separate
        // x and y factors stretches it to fill the whole square.
        matrix.setScale(scaleX, scaleY, dialCenter, dialCenter);
        Canvas dialCanvas = new Canvas(dial);
        dialCanvas.setMatrix(matrix);
        dialCanvas.drawBitmap(face, dialCenter - (face.getWidth() / 2), dialCenter - (face.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
        this.dialBitmap = dial;
        // The hands become squares of 4, 3.6 and 3.3 times size, for example 400, 360 and 330 px
        // for size 100.
        this.secondHandBitmap = Bitmap.createScaledBitmap(this.secondHandBitmap, ((int) (2.0f * sizeF)) * 2, ((int) (sizeF * 2.0f)) * 2, false);
        this.hourHandBitmap = Bitmap.createScaledBitmap(this.hourHandBitmap, ((int) (1.8f * sizeF)) * 2, ((int) (sizeF * 1.8f)) * 2, false);
        this.minuteHandBitmap = Bitmap.createScaledBitmap(this.minuteHandBitmap, ((int) (1.65f * sizeF)) * 2, ((int) (sizeF * 1.65f)) * 2, false);
        // Resetting first stops the rotations from adding up across calls, since postRotate
        // composes with what a matrix already holds.
        this.secondMatrix.reset();
        this.hourMatrix.reset();
        this.minuteMatrix.reset();
        // HOUR is the 12-hour hour.
        final double seconds = this.calendar.get(Calendar.SECOND);
        final double minutes = this.calendar.get(Calendar.MINUTE);
        final double hours = this.calendar.get(Calendar.HOUR);
        // The second hand turns 6 degrees per second about the canvas center, so 45 s gives 270
        // degrees.
        this.secondMatrix.postRotate((float) (seconds * 6.0d), canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        // 30 degrees per hour plus 0.5 per minute plus 1/120 per second; 3:30:00 gives 105
        // degrees. Applied to hourHandBitmap.
        this.hourMatrix.postRotate((float) ((hours * 30.0d) + (minutes * 0.5d) + (seconds * 0.008333333333333333d)), canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        // 6 degrees per minute plus 0.1 per second; 30 min 30 s gives 183 degrees. Applied to
        // minuteHandBitmap.
        this.minuteMatrix.postRotate((float) ((minutes * 6.0d) + (seconds * 0.1d)), canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        // An offset of 5 times halfSize equals half the dial when size is even, which centers it.
        // Size 101 gives 250 against a 504 px dial, 2 px off center.
        canvas.drawBitmap(this.dialBitmap, this.centerX - (this.halfSize * 5.0f), this.centerY - (this.halfSize * 5.0f), null);
        // Save and restore confine the density-based scale to the animation, so the hands below
        // draw unscaled; density 3 gives a factor of 1.5.
        canvas.save();
        canvas.scale(getResources().getDisplayMetrics().density * 0.5f, getResources().getDisplayMetrics().density * 0.5f, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        animation.draw(canvas, movieX, movieY);
        canvas.restore();
        // createBitmap sizes its output to the rotated bounds and drops the translation, so the
        // canvas-center pivot does not shift the hand. Subtracting half the result's size
        // recenters it, even though a 45-degree turn grows a 360 px square to about 509 px.
        Bitmap rotatedHour = Bitmap.createBitmap(this.hourHandBitmap, 0, 0, this.hourHandBitmap.getWidth(), this.hourHandBitmap.getHeight(), this.hourMatrix, true);
        canvas.drawBitmap(rotatedHour, this.centerX - (rotatedHour.getWidth() / 2.0f), this.centerY - (rotatedHour.getHeight() / 2.0f), null);
        Bitmap rotatedSecond = Bitmap.createBitmap(this.secondHandBitmap, 0, 0, this.secondHandBitmap.getWidth(), this.secondHandBitmap.getHeight(), this.secondMatrix, true);
        canvas.drawBitmap(rotatedSecond, this.centerX - (rotatedSecond.getWidth() / 2.0f), this.centerY - (rotatedSecond.getHeight() / 2.0f), null);
        Bitmap rotatedMinute = Bitmap.createBitmap(this.minuteHandBitmap, 0, 0, this.minuteHandBitmap.getWidth(), this.minuteHandBitmap.getHeight(), this.minuteMatrix, true);
        canvas.drawBitmap(rotatedMinute, this.centerX - (rotatedMinute.getWidth() / 2.0f), this.centerY - (rotatedMinute.getHeight() / 2.0f), null);
    }
}
