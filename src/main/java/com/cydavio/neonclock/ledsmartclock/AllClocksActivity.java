/*
 * Hosts the clock screens. getScreenName inflates activity_all_clocks, checks its required child
 * views and fills a MainLayoutBinding. proceedAfterAds then reads the "from" extra, makes the
 * matching screen the navigation graph's start destination, and links the bottom navigation bar to
 * the NavController. proceedAfterAds reads binding, so getScreenName must run first.
 */
package com.cydavio.neonclock.ledsmartclock;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;

import app.clock.ads.BaseAdActivity;
import app.layouts.MainLayoutBinding;

import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class AllClocksActivity extends BaseAdActivity {

    public String clockType;
    public MainLayoutBinding binding;

    @Override
    public void proceedAfterAds() {
        // Must not be null, since equalsIgnoreCase is called on it below.
        clockType = getIntent().getStringExtra("from");
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setItemIconTintList(null);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        new AppBarConfiguration.Builder(
                R.id.navigation_animated,R.id.navigation_digital, R.id.navigation_analog
        ).build();

        View hostView;
        // Both branches fail fast if the nav host view is missing; on API 28 and up,
        // requireViewById does the check itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hostView = requireViewById(R.id.nav_host_fragment_activity_all_clocks);
        } else {
            hostView = findViewById(R.id.nav_host_fragment_activity_all_clocks);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = Navigation.findNavController(hostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment_activity_all_clocks);
        }
        NavGraph graph = navController.getNavInflater().inflate(R.xml.mobile_navigation);
        // The match ignores case. "anim" selects animated, "digital" selects digital, and any
        // other value, including "analog", selects analog.
        graph.setStartDestination((clockType.equalsIgnoreCase("anim")) ? R.id.navigation_animated : (clockType.equalsIgnoreCase("digital")) ? R.id.navigation_digital : R.id.navigation_analog);
        // The start destination is changed on the inflated graph before the graph is set, so the
        // first screen shown is the chosen one.
        navController.setGraph(graph, null);

        // Links the bottom navigation to the nav controller in both directions.
        BottomNavigationView boundNavView = binding.navView;
        NavigationUI.setupWithNavController(boundNavView, navController);
    }

    @Override
    public String getScreenName(){
        View root = getLayoutInflater().inflate(R.layout.activity_all_clocks, null, false);
        // id tracks the view being checked, so the exception names the first one missing. For
        // example, if adContainer exists but adText does not, the message names adText.
        int id = R.id.adContainer;
        LinearLayout adContainer = root.findViewById(R.id.adContainer);
        if (adContainer != null) {
            id = R.id.adText;
            TextView adText = root.findViewById(R.id.adText);
            if (adText != null) {
                // The inflated root itself must be a ConstraintLayout; it fills both the root and
                // main slots of the binding.
                ConstraintLayout main = (ConstraintLayout) root;
                BottomNavigationView navView = root.findViewById(R.id.nav_view);
                if (navView != null) {
                    binding = new MainLayoutBinding(main, adContainer, adText, main, navView);
                    // The content view is set only when every required child was found.
                    setContentView(main);
                    return "AllClocksActivity";
                }
                id = R.id.nav_view;
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
