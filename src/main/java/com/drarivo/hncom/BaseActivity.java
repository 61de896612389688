/*
 * Base for screens that report to Adobe Mobile analytics. onCreate gives the SDK the application
 * context, onResume resumes lifecycle collection and tracks the state name the subclass supplies,
 * and onPause pauses collection again. Each tracked state or action name is also recorded in the
 * session as the previous page name.
 */
package com.drarivo.hncom;

import android.app.Activity;
import android.os.Bundle;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;

import java.util.Map;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Config.setContext(getApplicationContext());
        Config.setDebugLogging(true);
        Config.setDebugLogging(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Lifecycle collection resumes before the state is tracked, and the pause in onPause stops
        // it again.
        Config.collectLifecycleData();
        trackState(getTrackState(), getTrackContextData());
    }

    protected abstract String getTrackState();

    @Override
    protected void onPause() {
        super.onPause();

        Config.pauseCollectingLifecycleData();
    }

    protected Map<String, Object> getTrackContextData() {
        return Session.SESSION.getTrackInfo();
    }

    public void trackActionWithErrorDetail(String context, String detail) {
        Map<String, Object> trackingContext = getTrackContextData();
        // Adds errorDetail to the map that getTrackContextData returns, then sends it with the
        // action.
        trackingContext.put("errorDetail", detail);
        trackAction(context, trackingContext);
    }

    public void trackState(String context, Map<String, Object> contextData) {
        Analytics.trackState(context, contextData);
        populatePreviousPageName(context);
    }

    public void trackAction(String context, Map<String, Object> contextData) {
        Analytics.trackAction(context, contextData);
        populatePreviousPageName(context);
    }

    /**
     * Updates the session only when the name changes; context must not be null, because equals is
     * called on it.
     */
    private void populatePreviousPageName(String context) {
        String previousPageName = Session.SESSION.getPreviousPageName();

        if (!context.equals(previousPageName)) {
            Session.SESSION.setPreviousPageName(context);
        }
    }

}
