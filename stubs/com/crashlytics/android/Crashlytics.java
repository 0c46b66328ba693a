// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), which no registry serves: the
// crash-report kit. Nothing is sent anywhere; reports go to the Android log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
