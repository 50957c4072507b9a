package com.peltelin.driver.dynamic

import com.didi.sdk.business.api.ContextProviderService
import java.io.IOException

/**
 * Loads the resources of dynamic pages from the app's assets; null when there is none.
 */
class DynamicResourceLoader : com.lorretro.libdynamic.DynamicConfig.ResourceLoader {
    override fun load(name: String): ByteArray? = try {
        ContextProviderService.getInstance().context.assets.open(name).use { it.readBytes() }
    } catch (e: IOException) {
        null
    }
}
