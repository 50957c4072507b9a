package com.peltelin.driver.util

/**
 * String checks.
 */
object StringUtil {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
