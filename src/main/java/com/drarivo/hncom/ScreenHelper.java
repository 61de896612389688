/*
 * Holds UI helpers behind the single SCREEN instance. One toggles clickability of a set of views;
 * the other closes an activity when the session belongs to a different user than the given login
 * name.
 */
package com.drarivo.hncom;

import android.app.Activity;
import android.view.View;

public class ScreenHelper {
    
    private static final String CLASS_NAME = "ScreenHelper";
    private static final String EVENT_NAME_SET_NAVIGATION_ENABLED = "setNavigationEnabled";
    private static final String EVENT_NAME_CHECK_SECURITY = "checkSecurity";
    
    public static final ScreenHelper SCREEN = new ScreenHelper();
    
    private ScreenHelper() {
    }
    
    /**
     * Changes only clickability, not enabled state; a null array is ignored and null entries are
     * skipped.
     */
    public void setNavigationEnabled(View[] views, boolean enabled) {
	
	if (views == null) {
	    Logger.debugUserInterface("%s.%s: views are null, return.", CLASS_NAME, EVENT_NAME_SET_NAVIGATION_ENABLED);
	    return;
	}
	Logger.debugUserInterface("%s.%s: views.length=%d.", CLASS_NAME, EVENT_NAME_SET_NAVIGATION_ENABLED, views.length);
	
	for (View view : views) {
	    Logger.debugUserInterface("%s.%s: Trying to set '%s' view.clickable='%s'.", CLASS_NAME, EVENT_NAME_SET_NAVIGATION_ENABLED, view, enabled);
	    if (view != null)
		view.setClickable(enabled);
	}
    }
    
    /**
     * Calls finish when Session.SESSION.isIdenticalUser returns false; otherwise the activity
     * keeps running.
     */
    public void checkSecurity(Activity activity, String lastLoginName) {
		boolean identicalUser = Session.SESSION.isIdenticalUser(lastLoginName);
		Logger.debugUserInterface("%s.%s: in activity '%s', lastLoginName='%s', SESSION.safeLoginName='%s'. They are identical user: '%s'." , CLASS_NAME, EVENT_NAME_CHECK_SECURITY,
			activity.getClass().getName(), lastLoginName, Session.SESSION.getSafeLoginName(), identicalUser);
		if (!identicalUser)
			activity.finish();
    }
}
