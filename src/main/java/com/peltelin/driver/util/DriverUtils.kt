package com.peltelin.driver.util

import com.didi.sdk.business.api.TrackServiceProvider

/**
 * The driver app's tracking.
 */
object DriverUtils {
    @JvmStatic
    fun onCancelConfirmClick(hasReason: Boolean, oid: String) {
        TrackServiceProvider.get().trackEvent("hh_cancel_confirm_ck", mapOf("has_reason" to if (hasReason) 1 else 0, "oid" to oid))
    }
}
