/*
 * Passes each event unchanged to the TrackServiceProvider singleton, whose Map<String, ?>
 * parameter accepts this Map<String, Object>.
 */
package com.didi.sdk.business.api;

import java.util.Map;

/**
 * Event tracking, as TrackServiceProvider.
 */
public final class TrackService {

    private static final TrackService INSTANCE = new TrackService();

    public static TrackService getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, Object> attrs) {
        TrackServiceProvider.get().trackEvent(eventId, attrs);
    }
}
