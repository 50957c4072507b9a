package com.peltelin.driver.dynamic

import com.didi.sdk.business.api.LogService
import com.lorretro.libdynamic.DynamicConfig

/**
 * The dynamic-page framework's log, into the app's log.
 */
class DynamicLogger : DynamicConfig.Logger {
    override fun log(tag: String, msg: String) {
        LogService.getInstance().debug("$tag: $msg")
    }
}
