package com.didi.unifylogin.base.log;

import android.util.Log;

import com.didi.unifylogin.base.store.SessionHolder;

/**
 * The sign-in flow's log: each line goes to the log and to the session's listener.
 */
public final class LogManager {

    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("UnifyLogin", message);
        LogListener listener = SessionHolder.getListener();
        if (listener != null) {
            listener.onLog(message);
        }
    }
}
