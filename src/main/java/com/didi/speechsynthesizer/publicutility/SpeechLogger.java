/*
 * Writes the speech module's debug and verbose messages to Logcat under one fixed tag.
 */
package com.didi.speechsynthesizer.publicutility;

import android.util.Log;

/**
 * The speech module's log.
 */
public final class SpeechLogger {

    /**
     * One shared tag lets Logcat filter all speech output.
     */
    private static final String TAG = "SpeechSynthesizer";

    private SpeechLogger() {
    }

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static void logV(String msg) {
        Log.v(TAG, msg);
    }
}
