/*
 * Sends an event to OmegaSDK, first adding business, order, order status, car level and source
 * fields when PayContext holds current pay params.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {

    public static void track(String eventName) {
        track(eventName, null);
    }

    public static void track(String eventName, Map<String, Object> params) {
        UniversalPayParams payParams = PayContext.Params.get();
        if (payParams != null) {
            // A map is created only when pay params exist, so otherwise null goes to the SDK; a
            // map passed in is changed in place.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(TrackKeys.PayParamKeys.businessId, payParams.bid);
            params.put(TrackKeys.PayParamKeys.orderId, payParams.oid);
            params.put(TrackKeys.PayParamKeys.orderStatus, payParams.orderStatus);
            params.put(TrackKeys.PayParamKeys.carLevel, payParams.carLevel);
            // Prepaid orders always report source 1.
            params.put(TrackKeys.PayParamKeys.source, payParams.isPrepay ? 1 : payParams.source);
        }
        OmegaSDK.trackEvent(eventName, params);
    }

}
