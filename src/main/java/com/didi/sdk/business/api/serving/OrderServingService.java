package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.OrderApi;
import com.peltelin.stub.backend.DriverBackend;

/**
 * The orders the driver is serving, as the backend keeps them.
 */
public final class OrderServingService {

    private static final OrderServingService INSTANCE = new OrderServingService();

    private final OrderManager orderManager = new OrderManager();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public OrderManager getOrderManager() {
        return orderManager;
    }

    public static final class OrderManager {
        /** The serving order of the id, or null. */
        public OrderApi.Order getOrder(String oid) {
            if (oid == null || !DriverBackend.getInstance().isServing(oid)) {
                return null;
            }
            return () -> oid;
        }
    }
}
