/*
 * Click handler for sending feedback by email, using the tag of toggleView as a one-second guard
 * against repeated sends. A click acts only while the tag is Enable. It then flips the tag to
 * Disable and either flags an empty input or opens an email chooser carrying the typed text.
 */
package app.clock.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

public final class FeedbackSendListener implements View.OnClickListener {

    public final TextView toggleView;
    public final EditText feedbackInput;
    public final Activity activity;

    public FeedbackSendListener(TextView toggleView, EditText feedbackInput, Activity activity) {
        this.toggleView = toggleView;
        this.feedbackInput = feedbackInput;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Example: a click at 0 ms with tag Enable sends and sets Disable, a click at 300 ms is
        // ignored, and the reset posted by the first click restores Enable at 1000 ms.
        if (Objects.equals(toggleView.getTag(), "Enable")) {
            toggleView.setTag("Disable");
            if (feedbackInput.getText().toString().length() == 0) {
                feedbackInput.requestFocus();
                feedbackInput.setError("feedback required");
            } else try {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "Live Clock Low Rating:");
                intent.putExtra("android.intent.extra.TEXT", feedbackInput.getText().toString());
                activity.startActivity(Intent.createChooser(intent, "Send mail..."));
                Toast.makeText(activity, "Sharing...", Toast.LENGTH_SHORT).show();
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }

        // Posted on every click, guarded or not, so even a tag that starts unset becomes Enable
        // one second after the first click.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                toggleView.setTag("Enable");
            }
        }, 1000);

    }
}
