package app.clock.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import com.cydavio.neonclock.ledsmartclock.R;

import java.util.Calendar;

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

    public float minuteAngle;
    public float hourAngle;
    public int secondAngle;

    public AnalogClockView(Context context) {
        super(context);

        secondHand = BitmapFactory.decodeResource(getResources(),R.drawable.secone);
        hourHand =BitmapFactory.decodeResource(getResources(),R.drawable.hrone);
        minuteHand =BitmapFactory.decodeResource(getResources(),R.drawable.minone);
        SharedPreferences sp = getContext().getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE);
        // The face is whatever drawable id was saved under "id" in LEDSMARTCLOCPrefs; the default
        // 0 is never a valid resource id, so a face must be saved before this view is built.
        int bitmapID = sp.getInt("id",0);
        faceBitmap = BitmapFactory.decodeResource(getResources(),bitmapID);
        // The instance holds the time at construction only.
        calendar = Calendar.getInstance();
        matrix = new Matrix();
        hourMatrix= new Matrix();
        minuteMatrix= new Matrix();
    }
}
