/*
 * Click listener that dismisses the dialog given at construction, whichever view was clicked.
 */
package app.clock.ads;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
