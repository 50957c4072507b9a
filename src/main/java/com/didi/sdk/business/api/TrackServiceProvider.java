/*
 * Passes each event id and its attributes straight to the analytics SDK's static trackEvent,
 * adding nothing and keeping no state; get returns the single instance.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * Event tracking, through the analytics SDK.
 */
public final class TrackServiceProvider {

    private static final TrackServiceProvider INSTANCE = new TrackServiceProvider();

    public static TrackServiceProvider get() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, ?> attrs) {
        OmegaSDK.trackEvent(eventId, attrs);
    }
}
