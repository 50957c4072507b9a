/*
 * Closes a nullable Closeable, ignoring any exception, and returns the same receiver.
 */
package com.didi.sdk.tools.utils

import java.io.Closeable

/**
 * 静默关闭Closeable 捕获异常
 */
fun Closeable?.closeQuietly(): Closeable? {
    runCatching {
        this?.close()
    }
    return this
}
