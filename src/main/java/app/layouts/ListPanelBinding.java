/*
 * Holds a ConstraintLayout root and its RecyclerView as final references, set once by the
 * constructor.
 */
package app.layouts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list;

    public ListPanelBinding(ConstraintLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }
}
