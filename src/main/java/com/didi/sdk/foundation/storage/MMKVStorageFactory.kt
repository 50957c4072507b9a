/*
 * Creates MMKV-backed stores by name, using the application context saved by init. Calling create
 * before init throws, because the lateinit context is still unset. init runs its body once and
 * initializes MMKV with the Application.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

 open class MMKVStorageFactory : KVStorageFactoryI {

    override fun create(name: String): KVStorage {
        return MmkvStorage(name, mContext)
    }

    companion object {

        @Volatile
        private var mInit = false

        @JvmStatic
        protected lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Application) {
            if (!mInit) {
                mInit = true
                mContext = appContext.applicationContext

                val rootDir = MMKV.initialize(appContext)
                SpiDepsApi.logDebug("MMKVStorageFactory mmkv init: $rootDir")
            }
        }

    }

}
