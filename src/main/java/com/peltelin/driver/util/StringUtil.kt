/*
 * Wraps TextUtil.isEmpty as a static check on a nullable string.
 */
package com.peltelin.driver.util

import com.didi.sdk.tools.utils.TextUtil

/**
 * String checks.
 */
object StringUtil {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = TextUtil.isEmpty(text)
}
