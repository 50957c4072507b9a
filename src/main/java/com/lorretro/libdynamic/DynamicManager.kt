package com.lorretro.libdynamic

/**
 * The dynamic-page framework's entry: holds the config the app hands it at start.
 */
object DynamicManager {
    @Volatile
    private var config: DynamicConfig? = null

    @JvmStatic
    fun init(config: DynamicConfig) {
        this.config = config
        config.logger?.log("DynamicManager", "init")
    }

    @JvmStatic
    fun getConfig(): DynamicConfig? = config
}
