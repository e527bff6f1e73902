package com.mivorio.dev375438.app352931;

import android.util.Log;

/**
 * Records the user's actions. No analytics service is used: each event goes to the Android log.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    public static void logEvent(String category, String action, String label) {
        Log.i(TAG, category + ": " + action + ((label != null) ? " (" + label + ")" : ""));
    }
}
