/*
 * Static helpers, callable from Java via @JvmStatic, that return the application and log messages
 * through service singletons.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService

class SpiDepsApi {
    companion object {
        @JvmStatic
        fun getApp(): Application = ContextProviderService.getInstance().app

        @JvmStatic
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            LogService.getInstance().debug(msg)
        }

        @JvmStatic
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            // Passes the message and the optional throwable to the warning log.
            LogService.getInstance().warning(msg, throwable)
        }
    }
}
