/*
 * Writes to the Android log under the fixed tag in TAG, with one method for each of the info,
 * error and debug priorities.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's log, by level.
 */
public final class LogApi {

    private static final String TAG = "Driver";
    private static final LogApi INSTANCE = new LogApi();

    public static LogApi getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }

    public void debug(String msg) {
        Log.d(TAG, msg);
    }
}
