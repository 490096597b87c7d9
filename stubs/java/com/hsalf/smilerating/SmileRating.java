// Stand-in for the SmileRating view library (not served): plain replacement with five text faces.
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five faces, 0 (terrible) to 4 (great); a tap on a face reports its index.
 */
public class SmileRating extends LinearLayout {
    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    private static final String[] FACES = {":((", ":(", ":|", ":)", ":D"};
    private OnSmileySelectionListener listener;
    private int lastSelected = -1;

    public SmileRating(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, no custom colour attributes are read.
     */
    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            final int smiley = i;
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setTextSize(24);
            face.setGravity(Gravity.CENTER);
            face.setPadding(16, 16, 16, 16);
            // A tap only reports the index; the library's view also animates the chosen face.
            face.setOnClickListener(v -> {
                boolean reselected = smiley == lastSelected;
                lastSelected = smiley;
                if (listener != null) {
                    listener.onSmileySelected(smiley, reselected);
                }
            });
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }
}
