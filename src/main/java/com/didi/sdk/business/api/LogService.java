/*
 * Logs under the fixed tag TAG, or under the caller's tag in errorWithTag, and passes any
 * throwable to Log along with the message.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's log.
 */
public final class LogService {

    private static final String TAG = "Driver";
    private static final LogService INSTANCE = new LogService();

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void debug(String msg) {
        // String.valueOf makes a null msg log as the text "null" instead of passing null to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public void warning(String msg, Throwable throwable) {
        Log.w(TAG, String.valueOf(msg), throwable);
    }

    public void error(String msg, Throwable throwable) {
        Log.e(TAG, String.valueOf(msg), throwable);
    }

    public void errorWithTag(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
