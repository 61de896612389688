package com.drarivo.hncom;

import com.adobe.mobile.Analytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the names of the actions that the app reports to analytics, so a test can tell an action
 * from a page state.
 */
@Implements(Analytics.class)
public class AnalyticsActions {
    /**
     * The list is static, so entries stay from one test to the next unless a test clears it.
     */
    public static final List<String> ACTIONS = new ArrayList<>();

    @Implementation
    protected static void trackAction(String action, Map<String, Object> contextData) {
        // Only the action name is kept, in call order; contextData is dropped.
        ACTIONS.add(action);
    }
}
