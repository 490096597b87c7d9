/*
 * Holds a ConstraintLayout root and the RecyclerView inside it as final references, set once by
 * the constructor.
 */
package app.layouts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recycler;

    public ListLayoutBinding(ConstraintLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }
}
