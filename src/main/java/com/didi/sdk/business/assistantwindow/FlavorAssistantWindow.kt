/*
 * Supplies the assistant float window's default icon position, its size and its tracking prefix as
 * static members that Java code can reach.
 */
package com.didi.sdk.business.assistantwindow

import android.content.Context

import com.didi.sdk.foundation.tools.DimensionUtil
import com.didi.sdk.tools.utils.ScreenUtil

class FlavorAssistantWindow {
    companion object {

        @JvmField
        val DEFAULT_GUARD_ICON_X = DimensionUtil.dpToPx(12)
        @JvmField
        val DEFAULT_GUARD_ICON_Y = ScreenUtil.getScreenHeight() * 2 / 3

        @JvmStatic
        fun getFloatViewHeight(context: Context): Int {
            return DimensionUtil.getDimensionPixelSize(R.dimen._70_dp)
        }
        @JvmStatic
        fun getFloatViewWidth(context: Context): Int {
            return DimensionUtil.getDimensionPixelSize(R.dimen._70_dp)
        }

        @JvmStatic
        fun getTrackEventIdPrefix(): String {
            return "hh"
        }
    }
}
