package com.didi.unifylogin.base.log;

/**
 * Told of the sign-in flow's log lines.
 */
public interface LogListener {
    void onLog(String message);
}
