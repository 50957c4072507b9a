package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.squareup.wire.Wire

/**
 * Takes the real-time fee messages of the orders being served (protobuf); a payload that does not
 * decode is logged and dropped.
 */
abstract class OrderFeeDiPushListener : DiPushListener {
    override fun getTargetMsgType(): Int = PushMsgTypes.ORDER_REALTIME_FEE

    override fun onPushMessage(payload: ByteArray) {
        val wire = Wire()
        val msg = try {
            wire.parseFrom(payload, OrderRealtimeFeeReqV2::class.java)
        } catch (e: Exception) {
            LogService.getInstance().error("Bad realtime fee message.", e)
            return
        }
        onReceived(wire, msg)
    }

    abstract fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2)
}
