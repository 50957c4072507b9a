package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.TrackServiceProvider

/**
 * Tracking and the backend address of the mode-settings pages. The address is a setting: the
 * system property "driver.api.url".
 */
object OmegaTracker {
    const val API_URL_PROPERTY = "driver.api.url"

    @JvmStatic
    fun getApiUrl(): String = System.getProperty(API_URL_PROPERTY, "http://localhost:8025/")

    @JvmStatic
    fun trackEvent(eventId: String) {
        trackEvent(eventId, emptyMap())
    }

    @JvmStatic
    fun trackEvent(eventId: String, attrs: Map<String, Any?>) {
        TrackServiceProvider.get().trackEvent(eventId, attrs)
    }

    @JvmStatic
    fun trackPageShown(pageType: String) {
        trackEvent("hh_page_sw", mapOf("page" to pageType))
    }
}
