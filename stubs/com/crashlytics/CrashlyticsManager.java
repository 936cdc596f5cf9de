// Stand-in for the crash-reporting service (Crashlytics, not served here): writes what it is given to android.util.Log.
package com.crashlytics;

import android.util.Log;

public final class CrashlyticsManager {
    private static final String TAG = "Crashlytics";

    private CrashlyticsManager() {
    }

    public static void logThrowable(final Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logMessage(final String message) {
        Log.w(TAG, message);
    }
}
