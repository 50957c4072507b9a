/*
 * Sends dock tracking events through TrackServiceProvider, building each event id from
 * FlavorAssistantWindow's prefix plus a fixed suffix, with page and dock_status as parameters.
 */
package com.didi.sdk.business.assistantwindow

import com.didi.sdk.business.api.TrackServiceProvider

internal class AssistantWindowOmegaUtil {
    companion object {

        @JvmStatic
        fun trackDockSwitch(page: String, dock_status: String) {
            // With the prefix "hh", the event id becomes "hh_dri_dock_sw".
            TrackServiceProvider.get().trackEvent(
                FlavorAssistantWindow.getTrackEventIdPrefix() + "_dri_dock_sw",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status
                )
            )
        }

        @JvmStatic
        fun trackDockCheck(page: String, dock_status: String) {
            // Takes the same parameters as trackDockSwitch and differs only in the suffix, which
            // gives "hh_dri_dock_ck".
            TrackServiceProvider.get().trackEvent(
                FlavorAssistantWindow.getTrackEventIdPrefix() + "_dri_dock_ck",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status
                )
            )
        }
    }
}
