package com.didi.sdk.business.api;

import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider;

/**
 * Configs that services hand out.
 */
public final class ServiceConfigs {

    private ServiceConfigs() {
    }

    /** The order-selector page's config: its tabs and diversion image. */
    public static class OrderSelectorConfig extends OrderSelectorServiceProvider.Config {
    }
}
