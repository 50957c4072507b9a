package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs the block now when on the main thread, else posts it there. */
    @JvmStatic
    fun mainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }
}
