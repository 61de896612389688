package com.drarivo.hncom;

import android.app.Activity;
import android.app.Dialog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Makes Robolectric's activity dismiss a managed dialog on removeDialog, as Android does; its own
 * shadow only forgets the dialog and leaves it showing.
 */
@Implements(Activity.class)
public class ActivityDialogShadow extends ShadowActivity {

    @Implementation
    @Override
    protected void removeDialog(int dialogId) {
        // Looks the dialog up before super runs, because super forgets the id.
        Dialog dialog = getDialogById(dialogId);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.removeDialog(dialogId);
    }
}
