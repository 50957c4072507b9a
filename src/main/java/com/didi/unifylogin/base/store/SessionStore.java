/*
 * Lazily created singleton that copies a SessionData into SessionHolder and NetCache and forwards
 * log text to LogManager.
 */
package com.didi.unifylogin.base.store;

import com.didi.unifylogin.base.log.LogManager;
import com.didi.unifylogin.base.net.NetCache;

public class SessionStore {

    private SessionStore() {

    }

    public static SessionStore getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The nested class defers creating INSTANCE until getInstance first touches it, and class
     * initialization runs that creation once.
     */
    private static class Holder {
        private static final SessionStore INSTANCE = new SessionStore();
    }

    public void saveSession(SessionData data) {
        SessionHolder.setService(data.service);
        SessionHolder.setListener(data.listener);
        SessionHolder.setConfig(data.config);
        NetCache.setClearCache(data.clearCache);
    }

    public void logMessage(String message) {
        LogManager.getInstance().log(message);
    }

    public void logKeyValue(String key, String value) {
        LogManager.getInstance().log(key + " : " + value);
    }

}
