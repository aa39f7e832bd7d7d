/*
 * Sends notes at info level and exceptions at error level, with their stack trace, to the device
 * log under the tag "CrashLog". It keeps no state of its own.
 */
package ru.taltavia.faktura.multibank.util;

import android.util.Log;

/**
 * The crash log the app writes to (FakturaApp.crashlytics): messages and caught exceptions go to
 * the device log under one tag.
 */
public class CrashLog {

    static final String TAG = "CrashLog";

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "Recorded exception", throwable);
    }
}
