/*
 * Reports analytics events for the order-filter settings page through OmegaTracker, one method per
 * UI moment, each with a fixed event id and optional attributes. Close, switch and save also tag
 * the event with PAGE_TYPE_MODE_SETTINGS and choose their event id at call time. The methods keep
 * no state and can be called in any order.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.tools.utils.StringUtil
import com.google.gson.Gson

class ModeSettingsOmegaUtil {

    companion object {

        /**
         * Sent as the page attribute by the close, switch and save events.
         */
        const val PAGE_TYPE_MODE_SETTINGS = "mode_settings"

        /**
         * 来单条件—取直行导航气泡点击
         */
        @JvmStatic
        fun kf_direct_route_card_noremind_ck() {
            // Sends the event with no attributes, as does every method below that builds no map.
            OmegaTracker.trackEvent("hh_direct_route_card_noremind_ck")
        }

        /**
         * 来单条件—取直行导航展开入口点击
         */
        @JvmStatic
        fun kf_direct_route_near_card_ck() {
            OmegaTracker.trackEvent("hh_direct_route_near_card_ck")
        }

        /**
         * 来单条件—取直行导航气泡展示
         */
        @JvmStatic
        fun kf_direct_route_near_card_sw() {
            OmegaTracker.trackEvent("hh_direct_route_near_card_sw")
        }

        /**
         * 来单条件—日期时间通过键盘输入
         */
        @JvmStatic
        fun kf_orderfilter_date_input_ck() {
            OmegaTracker.trackEvent("hh_orderfilter_date_input_ck")
        }

        /**
         * 来单条件-路途规划点击
         */
        @JvmStatic
        fun kf_orderfilter_routeplan_ck(value: String) {
            // The caller's value is passed through unchanged under the single key value.
            OmegaTracker.trackEvent("hh_orderfilter_routeplan_ck", mapOf(
                    "value" to value
            ))
        }


        /**
         * 来单条件—日期时间输入无效展示
         */
        @JvmStatic
        fun kf_orderfilter_date_input_invalid_sw() {
            OmegaTracker.trackEvent("hh_orderfilter_date_input_invalid_sw")
        }
        /**
         * 来单条件—提单状态判断变化
         */
        @JvmStatic
        fun kf_orderfilter_input_finish_ck() {
            OmegaTracker.trackEvent("hh_orderfilter_input_finish_ck")
        }

        /**
         * 来单条件—来单条件筛选页关闭按钮点击
         */
        @JvmStatic
        fun kf_orderFilter_close_ck() {
            // Uses the kf_ id only when StringUtil.isEqual reports the two literals equal, and
            // otherwise sends the hh_ id. The switch and save methods make the same choice.
            val orderFilterId = if (StringUtil.isEqual("hh", "kf")) {
                "kf_orderFilter_orderFilter_close_ck"
            } else {
                "hh_orderfilter_close_ck"
            }
            OmegaTracker.trackEvent(orderFilterId, mapOf(
                    "page" to PAGE_TYPE_MODE_SETTINGS
            ))
        }

        /**
         * 来单条件—来单条件筛选页开关点击
         */
        @JvmStatic
        fun kf_orderFilter_switch_ck(switch_id: String, switch_type: String) {
            val orderFilterId = if (StringUtil.isEqual("hh", "kf")) {
                "kf_orderFilter_switch_ck"
            } else {
                "hh_orderfilter_switch_ck"
            }
            // Both caller strings are recorded as given, next to the page tag.
            OmegaTracker.trackEvent(orderFilterId, mapOf(
                    "page" to PAGE_TYPE_MODE_SETTINGS,
                    "switch_id" to switch_id,
                    "switch_type" to switch_type
            ))
        }


        /**
         * 来单条件—来单条件筛选页保存按钮点击
         */
        @JvmStatic
        fun kf_orderFilter_save_ck(listenModeResponseRequest: Any?) {
            val orderFilterId = if (StringUtil.isEqual("hh", "kf")) {
                "kf_orderFilter_save_ck"
            } else {
                "hh_orderfilter_save_ck"
            }
            // Gson serializes the whole request by reflection. A null request becomes the string
            // null, so the event is still sent.
            OmegaTracker.trackEvent(orderFilterId,
                    mapOf("page" to PAGE_TYPE_MODE_SETTINGS, "submit_setting" to Gson().toJson(listenModeResponseRequest)))
        }

        /**
         * 来单条件—页面曝光
         */
        @JvmStatic
        fun trackPageShown(pageType: String) {
            // pageType is forwarded unchanged and need not be PAGE_TYPE_MODE_SETTINGS.
            OmegaTracker.trackPageShown(pageType)
        }

    }

}
