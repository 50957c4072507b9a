/*
 * Replaces the alpha byte of an ARGB color int, taking alpha as a 0–1 fraction or as a 0–255
 * integer; the fraction path scales and truncates, then both go through the clamping integer path.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import kotlin.math.max
import kotlin.math.min

/**
 *  description: 主要是为了改色
 */

class ColorUtil {

    fun Int.getWithAlpha(alpha: Float): Int {
        return getColorWithAlpha(this, alpha)
    }

    fun Int.getWithAlphaInt(alpha: Int): Int {
        return getColorWithAlphaInt(this, alpha)
    }

    companion object {

        @JvmStatic
        fun getColorWithAlpha(@ColorInt color: Int, alpha: Float): Int {
            val newAlpha = (alpha * 255).toInt()
            return getColorWithAlphaInt(color, newAlpha)
        }

        @JvmStatic
        fun getColorWithAlphaInt(@ColorInt color: Int, alpha: Int): Int {
            val alphaInner = min(255, max(0, alpha))
            // Keeps the low 24 RGB bits and puts the clamped alpha in the top byte, e.g. 0.5f
            // gives 127, so 0x7F000000 or RGB.
            return (color and 0xffffff) or (alphaInner shl 24)
        }
    }

}
