/*
 * Keeps the root ConstraintLayout and its BottomNavigationView as final fields. AllClocksActivity
 * fills them after it has found each required child view.
 */
package app.layouts;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainLayoutBinding {
    public final ConstraintLayout rootView;

    public final BottomNavigationView navView;

    public MainLayoutBinding(ConstraintLayout rootView, LinearLayout adContainer, TextView adText, ConstraintLayout main, BottomNavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }
}
