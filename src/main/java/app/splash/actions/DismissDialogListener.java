/*
 * Click handler that closes the activity's exitDialog. It reads that field only when clicked, so
 * the dialog must be assigned before any click arrives.
 */
package app.splash.actions;

import android.view.View;

import com.cydavio.neonclock.ledsmartclock.AfterSplashMainActivity;

public final class DismissDialogListener implements View.OnClickListener {
    public final AfterSplashMainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }

    public DismissDialogListener(AfterSplashMainActivity activity) {
        this.activity = activity;
    }
}
