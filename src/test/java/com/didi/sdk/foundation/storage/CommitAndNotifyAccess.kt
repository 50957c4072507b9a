package com.didi.sdk.foundation.storage

import android.content.SharedPreferences

/** Reaches the internal CommitAndNotify from the tests. */
object CommitAndNotifyAccess {
    fun create(editor: SharedPreferences.Editor, done: (Boolean) -> Unit): () -> Unit =
        CommitAndNotify(editor, object : KVStorage.Callback {
            override fun done(result: Boolean) = done(result)
        })
}
