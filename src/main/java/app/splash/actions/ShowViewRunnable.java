/*
 * Runnable that makes the splash activity's nextButton visible when run. The field is read at run
 * time, so the button must be set by then.
 */
package app.splash.actions;

import android.view.View;

import com.cydavio.neonclock.ledsmartclock.LiveClockSplashActivity;

public final class ShowViewRunnable implements Runnable {
    public final LiveClockSplashActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.nextButton.setVisibility(View.VISIBLE);
    }

    public ShowViewRunnable(LiveClockSplashActivity activity) {
        this.activity = activity;
    }
}
