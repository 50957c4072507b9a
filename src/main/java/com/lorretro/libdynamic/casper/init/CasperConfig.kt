/*
 * Holds the host, feed extensions and HTTP delegate settings; omitted extensions default to an
 * empty mutable map.
 */
package com.lorretro.libdynamic.casper.init

import com.lorretro.libdynamic.net.DynamicNet

class CasperConfig @JvmOverloads constructor(var casperHost: String,var casperFeedExtensions: MutableMap<String, Any?>? = mutableMapOf(),var casperHttpDelegate: DynamicNet.CasperHttpDelegate? = null) {

    /**
     * The copy shares the same extensions map and delegate objects, so later map edits show in
     * both.
     */
    fun build(): CasperConfig {
        return CasperConfig(casperHost,casperFeedExtensions,casperHttpDelegate)
    }
}
