package com.drarivo.hncom;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One reusable progress indicator: each show opens a fresh dialog, and hide closes it.
 */
public class HNProgressDialog {
    private ProgressDialog dialog;

    /**
     * A dialog still open from an earlier show is closed first, so none is left behind without a
     * reference.
     */
    public void show(Context context, CharSequence title, CharSequence message) {
        hide();
        // ProgressDialog.show creates the dialog and shows it in one call.
        dialog = ProgressDialog.show(context, title, message);
    }

    /**
     * Closes the current dialog; does nothing when none is open.
     */
    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so a second hide does not dismiss the same dialog again.
            dialog = null;
        }
    }
}
