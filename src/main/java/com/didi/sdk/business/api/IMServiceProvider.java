package com.didi.sdk.business.api;

/**
 * Instant-messaging service types.
 */
public interface IMServiceProvider {

    /** The order that a conversation belongs to. */
    interface OrderInfo {
        int getProductId();

        int getBusinessId();
    }
}
