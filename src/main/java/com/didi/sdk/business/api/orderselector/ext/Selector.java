/*
 * Adds a selectable flag and start and end points to the IM and order-API order views.
 */
package com.didi.sdk.business.api.orderselector.ext;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderApi;

public interface Selector extends IMServiceProvider.OrderInfo, OrderApi.Order {


    boolean isSelectable();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();
}
