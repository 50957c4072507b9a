/*
 * Shared values for listen-mode settings: a preference key, mode numbers, the get and set API
 * paths, server error codes and two status-bar helpers.
 */
package com.didi.sdk.business.modesettings

import android.app.Activity

import com.didi.sdk.tools.utils.StatusBarUtils

class ModeSettingsConstants {

    companion object {

        const val DRIVER_ORDER_SETTINGS_PREFER_DISTANCE = "kfdriver_order_settings_prefer_distance"

        const val SHOULD_CHECK_LOC_PERMISSION_ON_CACHE_REFRESH_FAIL = false

        const val LISTEN_MODE_INSTANT = 3

        const val LISTEN_MODE_ALL = 1

        @JvmStatic
        fun getGetApiName() = "dGetListenMode/index"

        @JvmStatic
        fun getSetApiName() = "dSetListenMode/index"

        /**
         * Paints the status bar white with the false flag, while restoreStatusBarStyle uses
         * transparent with true, so the two calls form a pair.
         */
        @JvmStatic
        fun adjustStatusBarStyle(activity: Activity) {
            StatusBarUtils.setStatusBarColor(activity, activity.resources.getColor(R.color.color_white), false)
        }

        @JvmStatic
        fun restoreStatusBarStyle(activity: Activity) {
            StatusBarUtils.setStatusBarColor(activity, activity.resources.getColor(android.R.color.transparent), true)
        }

        /**
         * Delegates to OmegaTracker, so the returned URL comes from the tracker and not from this
         * class.
         */
        @JvmStatic
        fun getApiUrl() = OmegaTracker.getApiUrl()
    }

    // 错误码
    class ErrorNo {
        companion object {

            // 模式冲突
            const val RESPONSE_MODE_SETTINGS_CONFLICT = 22222

            // 单量为0
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = 114111
        }
    }
}
