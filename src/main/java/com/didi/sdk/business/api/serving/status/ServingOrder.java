/*
 * Describes an order in service by adding status, title, extra info, many state flags and start
 * and end points to the IM and order-API order views.
 */
package com.didi.sdk.business.api.serving.status;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderApi;

public interface ServingOrder extends IMServiceProvider.OrderInfo, OrderApi.Order {

    /**
     * Three coarse states: before ordering, in progress, ended.
     */
    int STATE_IDLE = 0;      // 报单前

    int STATE_ACTIVE = 1;    // 进行中

    int STATE_FINISHED = 2;  // 已结束

    interface ExtraInfo {
        boolean isValid();

        long getDuration();
    }

    int getStatus();

    String getOrderTitle();

    ExtraInfo getExtraInfo();

    /**
     * Redeclares the inherited product-id accessor, so one implementing method satisfies both
     * contracts.
     */
    @Override
    int getProductId();

    @Override
    int getBusinessId();

    int getServingType();

    boolean isUrgent();

    boolean isReserved();

    boolean isCarpool();

    boolean isVip();

    boolean isCompleted();

    boolean isFinished();

    boolean isPoolOrder();

    boolean isRefunded();

    boolean isCanceled();

    boolean isTransferred();

    boolean isAbandoned();

    boolean isReassigned();

    boolean isPaid();

    boolean isPassengerOnBoard();

    boolean isShared();

    boolean isDispatching();

    boolean isDriverArrived();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();
}
