package com.didi.sdk.foundation.tools

/**
 * Resource sizes of the application.
 */
object ResourcesHelper {
    @JvmStatic
    fun getDimensionPixelSize(resId: Int): Int = DimensionUtil.getDimensionPixelSize(resId)
}
