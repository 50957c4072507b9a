/*
 * Holds the remote-toggle keys, action strings and small helpers that location reporting reads its
 * settings from. Each helper queries ApolloServiceProvider again on every call, so a changed
 * toggle is seen on the next call. The numeric helpers fall back to fixed defaults when a toggle
 * is off or lacks its parameter.
 */
package com.didi.locationreport

import com.didi.sdk.business.api.ApolloServiceProvider
import com.didi.sdk.business.api.AppInfoService

internal class LocationReportFlavor {

    class Apollo {
        companion object {
            /**
             * Read by getMaxLocAgeInSeconds, whose experiment parameter "loc_age_v2" sets the
             * limit.
             */
            const val HHDRIVER_LOCATION_REPORT_VALIDATE = "hhdriver_location_report_validate"

            const val HHDRIVER_COLLECT_FILTER_SWITCH = "hhdriver_collect_filter_switch"
            internal const val DRIVER_UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number" // 发布位置上限
            /**
             * Parameter name inside the experiment of DRIVER_UPLOAD_LOCATION_MAX_NUMBER, not a
             * toggle key of its own.
             */
            internal const val DRIVER_UPLOAD_LOCATION_MAX_NUMBER_PARAMS_MAX = "upload_max" // 发布位置上限

            const val HHDRIVER_LOCATION_REPORTER_BILLING_NO_PHONE = "hhdriver_location_reporter_billing_no_phone"
        }
    }

    companion object {

        const val ACTION_UPLOAD_COLLECT_INFO = "HH_ACTION_UPLOAD_COLLECT_INFO"
        const val ACTION_UPLOAD_BASIC_COLLECT_INFO = "HH_ACTION_UPLOAD_BASIC_COLLECT_INFO"

        @JvmStatic
        fun isCollectStatusFilterEnable(): Boolean {
            // True only when the toggle is allowed.
            return ApolloServiceProvider.getInstance().getToggle(Apollo.HHDRIVER_COLLECT_FILTER_SWITCH).allow()
        }

        // Falls back to 500 points when the toggle is missing, off or has no experiment
        @JvmStatic
        fun getPointCountForEachUpload(): Int {
            val maxNumber = ApolloServiceProvider.getInstance().getToggle(Apollo.DRIVER_UPLOAD_LOCATION_MAX_NUMBER)
            if (maxNumber != null && maxNumber.allow()) {
                val config = maxNumber.getExperiment()
                if (config != null) {
                    // The toggle on with upload_max=200 gives 200; the toggle on with upload_max
                    // absent gives 500.
                    return config.getParam<Int>(Apollo.DRIVER_UPLOAD_LOCATION_MAX_NUMBER_PARAMS_MAX, 500)
                }
            }
            return 500
        }

        // No age limit unless the validate toggle is on and provides "loc_age_v2". A disallowed
        // toggle becomes null through takeIf, so the chain ends at Integer.MAX_VALUE, about 68
        // years in seconds.
        @JvmStatic
        fun getMaxLocAgeInSeconds() =
            ApolloServiceProvider.getInstance().getToggle(Apollo.HHDRIVER_LOCATION_REPORT_VALIDATE)
                .takeIf { it.allow() }
                ?.getExperiment()
                ?.getParam<Int>("loc_age_v2", Integer.MAX_VALUE)
                ?: Integer.MAX_VALUE

        @JvmStatic
        fun shouldAppendPhoneInBillInfo() =
            ApolloServiceProvider.getInstance().getToggle(Apollo.HHDRIVER_LOCATION_REPORTER_BILLING_NO_PHONE).allow()

        /**
         * May be null, and callers must handle that.
         */
        @JvmStatic
        fun getBizType(): Int? = AppInfoService.getInstance().getBizType()

        /**
         * Both this and getStateExt return the constant 0 whatever the toggles or app state.
         */
        @JvmStatic
        fun getCarLevel() = 0

        @JvmStatic
        fun getStateExt() = 0
    }

}
