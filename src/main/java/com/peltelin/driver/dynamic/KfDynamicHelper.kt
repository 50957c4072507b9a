/*
 * Builds a DynamicConfig from the Application and passes it to DynamicManager.init. Each call
 * creates a new BridgeDelegate, DynamicLogger and DynamicResourceLoader.
 */
package com.peltelin.driver.dynamic

import android.app.Application
import com.lorretro.libdynamic.DynamicConfig
import com.lorretro.libdynamic.DynamicManager

object KfDynamicHelper {

    fun init(app: Application) {

        DynamicManager.init(
            DynamicConfig.Builder(app)
                .setBridgeDelegate(BridgeDelegate())
                .setLogger(DynamicLogger())
                .setResourceLoader(DynamicResourceLoader())
                .build()
        )

    }
}
