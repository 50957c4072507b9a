/*
 * Collects string constants for order events. Order.Action holds action names for status changes,
 * cancellations, finishing, status errors, payment and the serving screen closing. Order.Params
 * holds keys for values such as the order id, pay status and travel id.
 */
package com.didi.sdk.business.api.serving.status;

public interface OrderKeys {

    interface Order {

        interface Action {
            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_CANCELED_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_FINISH_SUCCESS="action_order_finish_success";
            String ACTION_STATUS_ERROR = "action_order_status_error";
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

        }

        /**
         * Keys are matched as exact strings, so their mixed naming styles must be kept as they
         * are.
         */
        interface Params {
            String PARAMS_OID = "params_oid";
            String IM_PRODUCT_ID = "im_product_id";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String ORDER_BUSINESS_ID = "order_business_id";
            String PARAMS_PAY_STATUS = "params_pay_status";
            String PARAMS_DATA = "params_data";
            String PARAMS_TRAVEL_ID = "params_travel_id";
            String O_STATE = "o_state";
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }
    }
}
