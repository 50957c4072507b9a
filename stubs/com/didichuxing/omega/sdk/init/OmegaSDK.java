/*
 * Stand-in for the outside analytics SDK (not here): each tracked event is written with its
 * attributes as a log line under the tag "Omega", where a run can read it.
 */
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class OmegaSDK {

    public static final String TAG = "Omega";

    private OmegaSDK() {
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Log.i(TAG, eventId + " " + (attrs == null ? "{}" : new TreeMap<>(attrs)));
    }
}
