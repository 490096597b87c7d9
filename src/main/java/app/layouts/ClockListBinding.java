/*
 * Holds a ConstraintLayout root and its RecyclerView as final references, set once by the
 * constructor.
 */
package app.layouts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ClockListBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list2;

    public ClockListBinding(ConstraintLayout rootView, RecyclerView list2) {
        this.rootView = rootView;
        this.list2 = list2;
    }
}
