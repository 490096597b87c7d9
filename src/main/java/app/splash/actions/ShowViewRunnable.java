package app.splash.actions;

import com.cydavio.neonclock.ledsmartclock.LiveClockSplashActivity;

public final class ShowViewRunnable implements Runnable {
    public final LiveClockSplashActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // 0 is View.VISIBLE, so running this reveals the next button.
        this.activity.nextButton.setVisibility(0);
    }

    public ShowViewRunnable(LiveClockSplashActivity activity) {
        this.activity = activity;
    }
}
