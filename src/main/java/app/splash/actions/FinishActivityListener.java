/*
 * Click handler that calls finish on the activity it was built with, whichever view was clicked;
 * the view argument is not read.
 */
package app.splash.actions;

import android.view.View;

import com.cydavio.neonclock.ledsmartclock.AfterSplashMainActivity;

public final class FinishActivityListener implements View.OnClickListener {
    public final AfterSplashMainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }

    public FinishActivityListener(AfterSplashMainActivity activity) {
        this.activity = activity;
    }
}
