/*
 * Gives callers one shared entry point to the order-selector service. A lazily created singleton
 * resolves an OrderSelectorServiceProvider implementation once through ServiceLocator and forwards
 * show and getConfig to it. When none is resolved, show does nothing and getConfig returns null.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.ServiceConfigs;
import com.didichuxing.foundation.service.ServiceLocator;

public final class OrderSelectorManager implements OrderSelectorServiceProvider {

    /**
     * The JVM initialises INSTANCE once, on the first getInstance call, with no explicit locking.
     */
    private static final class Holder {
        static final OrderSelectorManager INSTANCE = new OrderSelectorManager();
    }

    public static final OrderSelectorManager getInstance() {
        return Holder.INSTANCE;
    }

    private final OrderSelectorServiceProvider delegate;

    private OrderSelectorManager() {
        delegate = ServiceLocator.load(OrderSelectorServiceProvider.class)
                .get();
    }

    @Override
    public final void show(int tabIndex, Context context, String orderCityId, String serviceCode,
                           String rids, String imei) {
        if (delegate != null) {
            delegate.show(tabIndex, context, orderCityId, serviceCode, rids, imei);
        }
    }

    @Override
    public final ServiceConfigs.OrderSelectorConfig getConfig() {
        return delegate != null ? delegate.getConfig() : null;
    }
}
