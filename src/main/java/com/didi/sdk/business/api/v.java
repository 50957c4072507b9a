package com.didi.sdk.business.api;

import android.util.Log;

/**
 * A log, under the name its callers spell: nineteeniowpg writes a line, nineteenxevtlut a line
 * with its exception.
 */
public final class v {

    private static final String TAG = "Driver";
    private static final v INSTANCE = new v();

    public static v nineteenhugzgtdqj() {
        return INSTANCE;
    }

    public void nineteeniowpg(String msg) {
        Log.i(TAG, msg);
    }

    public void nineteenxevtlut(String msg, Exception e) {
        Log.e(TAG, msg, e);
    }
}
