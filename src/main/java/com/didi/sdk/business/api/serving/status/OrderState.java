package com.didi.sdk.business.api.serving.status;

/**
 * The state of the order being served.
 */
public interface OrderState {
}
