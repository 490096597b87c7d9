/*
 * Keeps a character counter in step with a feedback field, showing the length out of 700 after
 * each edit, such as 12/700.
 */
package app.clock.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.Toast;

public final class FeedbackTextWatcher implements TextWatcher {
    public final TextView counterView;
    public final Activity activity;

    public FeedbackTextWatcher(TextView counterView, Activity activity) {
        this.counterView = counterView;
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void afterTextChanged(Editable s) {
        counterView.setText(String.valueOf(s.toString().length()) + "/700");
        // Past 700 characters a toast shows on every further edit; the watcher itself does not cut
        // the text.
        if (s.toString().length() > 700) {
            Toast.makeText(activity, "Couldn't more then 700 characters", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the after-change hook does any work; this one and the next are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
