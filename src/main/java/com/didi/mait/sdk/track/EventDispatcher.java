/*
 * Routes tracking events to at most one listener per app id, kept in a static concurrent map
 * shared by every caller.
 */
package com.didi.mait.sdk.track;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventDispatcher {

    public interface Listener {
        void onEvent(String eventName, Map<String, Object> params);
    }

    private static Map<String, Listener> listeners = new ConcurrentHashMap<>();

    public static void registerListener(String appId, Listener listener) {
        // The first non-null listener for an app id stays; later registrations for that id are
        // ignored.
        if (!listeners.containsKey(appId) && listener != null) {
            listeners.put(appId, listener);
        }
    }

    public static void dispatchEvent(String appId, String eventName, Map<String, Object> params) {
        Listener listener = listeners.get(appId);
        if (listener != null) {
            // Runs on the caller's thread; events for an app id with no listener are dropped.
            listener.onEvent(eventName, params);
        }
    }

}
