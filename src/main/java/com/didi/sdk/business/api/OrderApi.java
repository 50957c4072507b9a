package com.didi.sdk.business.api;

/**
 * Order service types.
 */
public interface OrderApi {

    /** An order. */
    interface Order {
        String getOrderId();
    }
}
