/*
 * Stand-in for the outside analytics SDK (not here): an event with its attributes.
 */
package com.didichuxing.omega.sdk.common.record;

import java.util.HashMap;
import java.util.Map;

public final class Event {

    private final String eventId;
    private final Map<String, Object> attrs = new HashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, ?> values) {
        attrs.putAll(values);
    }

    /** The network type of the device; none here, so it is recorded as such. */
    public void putNetType() {
        attrs.put("net_type", "none");
    }
}
