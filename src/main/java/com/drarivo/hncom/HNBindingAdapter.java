package com.drarivo.hncom;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Static adapters called from the generated bindings.
 */
public class HNBindingAdapter {
    /**
     * "bold" makes the text bold; any other value, null included, makes it normal.
     */
    public static void setTypeface(TextView view, String style) {
        // With a null typeface the platform uses the default family in the style asked for.
        view.setTypeface(null, "bold".equals(style) ? Typeface.BOLD : Typeface.NORMAL);
    }
}
