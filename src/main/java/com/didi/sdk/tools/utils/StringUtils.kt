/*
 * Kotlin entry to TextUtil.isEmpty, true for null or zero-length text.
 */
package com.didi.sdk.tools.utils

/**
 * String checks.
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = TextUtil.isEmpty(text)
}
