/*
 * Splash screen that runs ShowViewRunnable on the main thread six seconds after setup. Its next
 * button opens AfterSplashMainActivity through showInterstitialThen and closes the splash.
 */
package com.cydavio.neonclock.ledsmartclock;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import app.clock.ads.BaseAdActivity;
import app.splash.actions.ShowViewRunnable;

@SuppressWarnings("ALL")
public class LiveClockSplashActivity extends BaseAdActivity {
    public Button nextButton;

    public long splashDelay = 1000;

    @Override
    public String getScreenName(){
        setContentView(R.layout.activity_live_clock_splash);
        return "LiveClockSplashActivity";
    }

    @Override
    public void proceedAfterAds() {
        setupSplash("main");
    }

    public void setupSplash(String type){
        // proceedAfterAds passes "main", so showSplashAds runs only for other callers.
        if(!type.equals("main"))
            showSplashAds();

        nextButton = findViewById(R.id.next_btn);
        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(new ShowViewRunnable(this), 6000L);
    }

    public void GoToMainActivity(View view) {
        view.setEnabled(false);
        new Handler().postDelayed(() -> view.setEnabled(true), splashDelay);
        showInterstitialThen(new Intent(LiveClockSplashActivity.this, AfterSplashMainActivity.class));
        // Finishing here removes the splash, so back does not return to it.
        finish();
    }

}
