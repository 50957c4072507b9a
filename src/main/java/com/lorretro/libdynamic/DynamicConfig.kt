/*
 * Holds the app object and three optional hooks used by the dynamic-page framework. Only Builder
 * can create it, so app is always set, while the bridge delegate, logger and resource loader stay
 * null unless their setters ran before build.
 */
package com.lorretro.libdynamic

import android.app.Application
import com.lorretro.libdynamic.bridge.DynamicBridge

/**
 * What the app hands the dynamic-page framework.
 */
class DynamicConfig private constructor(
    val app: Application,
    val bridgeDelegate: DynamicBridge.BridgeDelegate?,
    val logger: Logger?,
    val resourceLoader: ResourceLoader?,
) {
    /** The framework's log. */
    interface Logger {
        fun log(tag: String, msg: String)
    }

    /** Loads the resources that dynamic pages name. */
    interface ResourceLoader {
        /**
         * Returns the resource bytes, or null when there are none.
         */
        fun load(name: String): ByteArray?
    }

    class Builder(private val app: Application) {
        private var bridgeDelegate: DynamicBridge.BridgeDelegate? = null
        private var logger: Logger? = null
        private var resourceLoader: ResourceLoader? = null

        fun setBridgeDelegate(delegate: DynamicBridge.BridgeDelegate) = apply { bridgeDelegate = delegate }
        fun setLogger(logger: Logger) = apply { this.logger = logger }
        fun setResourceLoader(loader: ResourceLoader) = apply { resourceLoader = loader }
        /**
         * Each call makes a new config from the builder's current values, so build can be called
         * more than once.
         */
        fun build() = DynamicConfig(app, bridgeDelegate, logger, resourceLoader)
    }
}
