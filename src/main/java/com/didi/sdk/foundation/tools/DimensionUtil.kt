/*
 * Converts sizes to pixels with the app context's display metrics.
 */
package com.didi.sdk.foundation.tools

import android.util.TypedValue

/**
 * Sizes in pixels, from the application's display metrics.
 */
object DimensionUtil {
    /**
     * toInt truncates the float result: 3 dp at density 1.5 gives 4.5, which becomes 4.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), InnerUtil.getAppContext().resources.displayMetrics).toInt()

    @JvmStatic
    fun getDimensionPixelSize(resId: Int): Int = InnerUtil.getAppContext().resources.getDimensionPixelSize(resId)
}
