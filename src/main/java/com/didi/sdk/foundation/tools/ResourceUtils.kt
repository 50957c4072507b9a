package com.didi.sdk.foundation.tools

/**
 * Resource values of the application.
 */
object ResourceUtils {
    @JvmStatic
    fun getDimenPx(resId: Int): Float = InnerUtil.getAppContext().resources.getDimension(resId)
}
