/*
 * String page-type constants held in a companion object, grouped under the serving page action
 * that each comment above names.
 */
package com.peltelin.driver.order_serving

class ServingOmegaUtil {
    companion object {
        //订单服务页
        const val PAGE_TYPE_ORDER_SERVING = "order_serving"
        /**
         * Listed under the same serving page heading as the value above.
         */
        const val PAGE_TYPE_ORDER_SERVING_AS_TRIP = "trip"

        //订单更多点击
        const val PAGE_TYPE_ORDER_SERVING_MORE = "order_serving_more"

        //查看订单账单埋点
        const val PAGE_TYPE_ORDER_SERVING_BILL = "order_serving_bill"

        //点击结束行程埋点
        const val PAGE_TYPE_TRIP_END = "trip_end"

        //取消订单
        const val PAGE_TYPE_TRIP_CANCEL = "trip_cancel"
    }
}
