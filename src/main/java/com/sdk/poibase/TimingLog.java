/*
 * Writes debug log lines whose text String.format builds from the format and its arguments.
 */
package com.sdk.poibase;

import android.util.Log;

/**
 * Timing log lines.
 */
public final class TimingLog {

    private TimingLog() {
    }

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
