/*
 * Sends tracking events through the tracking service, each with its own parameter map.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.TrackServiceProvider

/**
 * The driver app's tracking.
 */
object DriverUtils {
    @JvmStatic
    fun onCancelConfirmClick(hasReason: Boolean, oid: String) {
        // has_reason is sent as 1 or 0, not as a boolean.
        TrackServiceProvider.get().trackEvent("hh_cancel_confirm_ck", mapOf("has_reason" to if (hasReason) 1 else 0, "oid" to oid))
    }

    @JvmStatic
    fun reportEvent(eventId: String, type: Int, trackInfo: String?) {
        // The two reportEvent overloads differ only in whether a type key is added. A null
        // trackInfo is still put into the map.
        TrackServiceProvider.get().trackEvent(eventId, mapOf("type" to type, "track_info" to trackInfo))
    }

    @JvmStatic
    fun reportEvent(eventId: String, trackInfo: String?) {
        TrackServiceProvider.get().trackEvent(eventId, mapOf("track_info" to trackInfo))
    }
}
