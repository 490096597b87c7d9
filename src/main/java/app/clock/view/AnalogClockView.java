/*
 * Draws an analogue clock face from bitmaps. The constructor decodes three hand images and a face
 * image whose resource ID is read from shared preferences. draw turns a Date into hand angles in
 * degrees, then paints the face and the hands centred on the given canvas. The three Matrix fields
 * are reused on every draw call, one per hand.
 */
package app.clock.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.cydavio.neonclock.ledsmartclock.R;

import java.util.Calendar;
import java.util.Date;

public class AnalogClockView extends View {

    public Bitmap secondHand;
    public Bitmap hourHand;
    public Bitmap minuteHand;
    public Bitmap faceBitmap;
    public Bitmap scaledFace;

    public Calendar calendar;

    public Matrix matrix;
    public Matrix hourMatrix;
    public Matrix minuteMatrix;

    /**
     * Angles in degrees, recomputed on each draw. The second angle moves in whole 6-degree steps,
     * while the minute and hour angles also advance with the smaller unit.
     */
    public float minuteAngle;
    public float hourAngle;
    public int secondAngle;

    public AnalogClockView(Context context) {
        super(context);

        secondHand = BitmapFactory.decodeResource(getResources(),R.drawable.secone);
        hourHand =BitmapFactory.decodeResource(getResources(),R.drawable.hrone);
        minuteHand =BitmapFactory.decodeResource(getResources(),R.drawable.minone);
        SharedPreferences sp = getContext().getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE);
        // The stored int is used directly as the drawable resource ID of the face.
        int bitmapID = sp.getInt("id",0);
        faceBitmap = BitmapFactory.decodeResource(getResources(),bitmapID);
        calendar = Calendar.getInstance();
        matrix = new Matrix();
        hourMatrix= new Matrix();
        minuteMatrix= new Matrix();
    }

    /**
     * Paints the saved face, scaled to a square of side size * 5, and the hour, minute and second
     * hands for date (squares of 3.6x, 3.3x and 4x size), all centred on the canvas. position is
     * not used.
     */
    public void draw(Canvas canvas, Date date, int size, Paint paint, int position) {
        calendar.setTime(date);
        int second = calendar.get(Calendar.SECOND);
        int minute = calendar.get(Calendar.MINUTE);
        // Each unit is worth 6 degrees. For example, 10:15:30 gives second 180, minute 15*6+30*0.1
        // = 93, and hour 10*30+15*0.5 = 307.5.
        secondAngle = second * 6;
        minuteAngle = minute * 6 + second * 0.1f;
        hourAngle = calendar.get(Calendar.HOUR) * 30 + minute * 0.5f;
        // A fresh scaled copy is made on every call, so a change of size needs no other state.
        scaledFace = Bitmap.createScaledBitmap(faceBitmap, size * 5, size * 5, true);
        // Centred: with a 1080-pixel-wide canvas and size 100, the 500-pixel face starts at x =
        // 290.
        canvas.drawBitmap(scaledFace, (canvas.getWidth() - size * 5) / 2f, (canvas.getHeight() - size * 5) / 2f, paint);
        // The hands are painted after the face and in this order, so the second hand lies on top.
        drawHand(canvas, hourHand, (int) (size * 3.6f), hourMatrix, hourAngle, paint);
        drawHand(canvas, minuteHand, (int) (size * 3.3f), minuteMatrix, minuteAngle, paint);
        drawHand(canvas, secondHand, size * 4, matrix, secondAngle, paint);
    }

    // Scales the hand to a square, turns it about its centre and puts that centre on the canvas
    // centre.
    private void drawHand(Canvas canvas, Bitmap hand, int side, Matrix handMatrix, float angle, Paint paint) {
        Bitmap scaled = Bitmap.createScaledBitmap(hand, side, side, true);
        // setRotate resets the matrix, so the previous draw's turn does not build up. The
        // translation is applied after the turn, so the hand spins about its own centre.
        handMatrix.setRotate(angle, side / 2f, side / 2f);
        handMatrix.postTranslate((canvas.getWidth() - side) / 2f, (canvas.getHeight() - side) / 2f);
        canvas.drawBitmap(scaled, handMatrix, paint);
    }
}
