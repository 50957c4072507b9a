package com.didi.sdk.business.api.serving.status;

public interface ServingCode {

    int STATUS_CREATED = 1;      // 订单创建
    int STATUS_ASSIGNED = 2;     // 订单分配
    int STATUS_CANCELED = 4;     // 订单取消
    int STATUS_SERVING = 5;      // 订单服务中
    int STATUS_ARRIVED = 7;      // 已到达
    int STATUS_FINISHED = 8;     // 订单结束
    int STATUS_PAID = 11;        // 支付完成
    int STATUS_CLOSED = 12;      // 订单关闭

    /**
     * Has the same value, 2011, as ServingResult.RESULT_VERSION.
     */
    int VERSION_2011 = 2011;
}
