/*
 * Creates a named key-value store and picks the backend on each call: MMKV if the storage switch
 * is on, otherwise SharedPreferences. Both backends get the application context saved by the
 * companion's init. init must run before create, or reading the unset lateinit context throws.
 * init also initializes MMKV once and logs the root directory it returns.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import android.util.Log
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

open class KVStorageFactory : KVStorageFactoryI {

    override fun create(name: String): KVStorage {
       // The switch is read on every call, so stores created at different times can use different
       // backends.
       return if (StorageSwitch.isSwitchToMmkv()) {
           val storage = MmkvStorage(name, mContext)
           Log.e("kvtrace", "KVStorageFactory create MmkvStorage: $name")
           storage
        } else {
           val storage = SharedPreferencesStorage(name, mContext)
           Log.e("kvtrace", "KVStorageFactory create SharedPreferencesStorage: $name")
           storage
        }
    }

    companion object {

        @Volatile
        private var mInit = false

        private lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Context) {
            // Repeat calls are skipped, so only the first context is kept.
            if (!mInit) {
                Log.e("kvtrace", "KVStorageFactory init")
                mInit = true
                mContext = appContext.applicationContext

                val rootDir = MMKV.initialize(mContext)
                SpiDepsApi.logDebug("KVStorageFactory mmkv init: $rootDir")
            }
        }

    }
}
