// Plain stand-in for Firebase crash reporting (firebase-crash), which no reachable registry
// serves: it writes to the Android log.
package com.google.firebase.crash;

import android.util.Log;

/**
 * Plain stand-in for Firebase Crash Reporting (firebase-crash), which no registry reachable from
 * this build serves. Sends nothing anywhere: every call writes to the Android log.
 */
public class FirebaseCrash {

    private static final String TAG = "FirebaseCrash";

    private FirebaseCrash() {
    }

    public static void logcat(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "report", throwable);
    }

    /**
     * This writes to logcat, unlike the real log(), which only adds the message to crash reports.
     */
    public static void log(String message) {
        Log.i(TAG, message);
    }
}
