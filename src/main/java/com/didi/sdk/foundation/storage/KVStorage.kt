/*
 * Storage contract that adds a commit whose success is reported through an optional callback.
 */
package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.KVStorageServiceProvider

interface KVStorage : KVStorageServiceProvider.Storage {
    fun commit(callback: Callback?)

    interface Callback {
        fun done(result: Boolean)
    }
}
