/*
 * Wraps an editor so that invoking it commits the changes synchronously and reports success
 * through a callback.
 */
package com.didi.sdk.foundation.storage

import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * 同步执行并回调
 */
internal class CommitAndNotify(
    private val editor: SharedPreferences.Editor,
    private val callback: KVStorage.Callback?,
) : () -> Unit {
    override fun invoke() {
        // commit后通过mainThread回调结果
        val result = editor.commit()
        // Without a callback, nothing is posted.
        callback?.let { cb -> ThreadUtils.mainThread { cb.done(result) } }
    }
}
