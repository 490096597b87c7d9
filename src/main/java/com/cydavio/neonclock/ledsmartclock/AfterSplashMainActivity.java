/*
 * Main menu screen reached after the splash. It shows a drawer layout, routes drawer item taps to
 * NavigationMenuListener, and opens AllClocksActivity through showInterstitialThen with a "from"
 * extra naming the clock kind. Back closes an open drawer first and otherwise shows a custom exit
 * dialog, whose buttons use DismissDialogListener and FinishActivityListener. getScreenName sets
 * the layout, so proceedAfterAds and the view lookups rely on it having run.
 */
package com.cydavio.neonclock.ledsmartclock;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;

import app.clock.ads.BaseAdActivity;
import app.menu.NavigationMenuListener;
import app.splash.actions.DismissDialogListener;
import app.splash.actions.FinishActivityListener;

import com.google.android.material.navigation.NavigationView;

public class AfterSplashMainActivity extends BaseAdActivity implements NavigationView.OnNavigationItemSelectedListener {
    public NavigationView navView;
    public Dialog exitDialog;

    /**
     * Milliseconds a tapped button stays disabled before a posted task enables it again.
     */
    public long clickDelay = 1000;
    public boolean clickLocked = false;


    @Override
    public String getScreenName(){
        // Sets the layout as a side effect; the b_nav_view lookup in proceedAfterAds needs it in
        // place.
        setContentView(R.layout.drawer_clock);
        return "AfterSplashMainActivity";
    }

    @Override
    public void proceedAfterAds() {
        navView = findViewById(R.id.b_nav_view);
        navView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A new listener is built per tap, and its result tells the NavigationView whether to show
        // the item as selected. The cast requires the menu to be a MenuBuilder.
        return new NavigationMenuListener(navView).onMenuItemSelected((MenuBuilder) navView.getMenu(), item);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout_b);
        // Back only closes an open drawer; the exit dialog appears only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
        else {
            // A new dialog is built on each such press. The field keeps the latest one so onPause
            // can dismiss it.
            exitDialog = new Dialog(this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setCancelable(true);
            exitDialog.setContentView(R.layout.exit_app_dialog);

            Button no = exitDialog.findViewById(R.id.tv_no);
            Button yes = exitDialog.findViewById(R.id.tv_yes);

            no.setOnClickListener(new DismissDialogListener(this));
            yes.setOnClickListener(new FinishActivityListener(this));

            exitDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the layout's own background show, and with the
            // flag cleared the screen behind is not dimmed.
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            exitDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            exitDialog.show();
        }
    }

    public void openAnalogClockFragment(View view) {
        // Disabling the button for clickDelay (1000 ms) keeps a quick double tap from starting two
        // activities.
        view.setEnabled(false);
        new Handler().postDelayed(() -> view.setEnabled(true), clickDelay);
        Intent intent = new Intent(AfterSplashMainActivity.this, AllClocksActivity.class);
        // AllClocksActivity picks its start screen from this value; the two methods below send
        // "anim" and "digital".
        intent.putExtra("from", "analog");
        showInterstitialThen(intent);
    }

    public void openAnimatedClockFragment(View view) {
        view.setEnabled(false);
        new Handler().postDelayed(() -> view.setEnabled(true), clickDelay);
        Intent intent = new Intent(AfterSplashMainActivity.this, AllClocksActivity.class);
        intent.putExtra("from", "anim");
        showInterstitialThen(intent);
    }

    public void openDigitalClockFragment(View view) {
        view.setEnabled(false);
        new Handler().postDelayed(() -> view.setEnabled(true), clickDelay);
        Intent intent = new Intent(AfterSplashMainActivity.this, AllClocksActivity.class);
        intent.putExtra("from", "digital");
        showInterstitialThen(intent);
    }

    /**
     * Toggles the start-side drawer, the same drawer that back closes.
     */
    public void onDrawerClock(View v){
        DrawerLayout drawer = findViewById(R.id.drawer_layout_b);
        if (drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
        else {
            drawer.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        clickLocked = false;
    }

    @Override
    public void onPause() {
        // Dismissing here keeps the exit dialog from staying up once the activity leaves the
        // foreground.
        if (exitDialog != null)
            exitDialog.dismiss();
        super.onPause();
    }

}
