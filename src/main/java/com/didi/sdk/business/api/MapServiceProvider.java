package com.didi.sdk.business.api;

/**
 * Map service types.
 */
public interface MapServiceProvider {

    /** A place on the map. */
    interface Poi {
    }
}
