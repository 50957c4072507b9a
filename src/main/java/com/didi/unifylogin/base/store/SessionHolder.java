/*
 * Static holder for the session's network service, log listener and network config. Each value is
 * a plain static field that stays null until set, and each setter replaces the previous value, so
 * every caller in the class loader reads the same copy.
 */
package com.didi.unifylogin.base.store;

import com.didi.unifylogin.base.log.LogListener;
import com.didi.unifylogin.base.net.NetConfig;
import com.didi.unifylogin.base.net.NetService;

public class SessionHolder {

    private static NetService service;
    private static LogListener listener;
    private static NetConfig config;

    public static NetService getService() {
        return service;
    }

    public static void setService(NetService service) {
        SessionHolder.service = service;
    }

    public static LogListener getListener() {
        return listener;
    }

    public static void setListener(LogListener listener) {
        SessionHolder.listener = listener;
    }

    public static NetConfig getConfig() {
        return config;
    }

    public static void setConfig(NetConfig config) {
        SessionHolder.config = config;
    }
}
