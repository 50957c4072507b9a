/*
 * Writes info-level Logcat messages under a tag the caller picks.
 */
package com.kf.universal.base.log;

import android.util.Log;

/**
 * The pay module's log.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
