/*
 * Creates SharedPreferences-backed stores by name from the application context saved by init.
 * Calling create before init throws, because the lateinit context is still unset. The one-time
 * init also initializes MMKV and logs its root directory.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

class PreferenceKVStorageFactory : KVStorageFactoryI {

    override fun create(name: String): KVStorage {
        return SharedPreferencesStorage(name, mContext)
    }

    companion object {

        @Volatile
        private var mInit = false

        @JvmStatic
        private lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Application) {
            // Later calls are ignored, keeping the first context.
            if (!mInit) {
                mInit = true
                mContext = appContext.applicationContext

                val rootDir = MMKV.initialize(appContext)
                SpiDepsApi.logDebug("PreferenceKVStorageFactory mmkv init: $rootDir")
            }
        }

    }

}
