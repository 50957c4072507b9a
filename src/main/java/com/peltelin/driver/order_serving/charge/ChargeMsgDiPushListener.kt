/*
 * Handles a realtime order-fee push message by reading the order id, timestamp, plutus data and
 * total fee from the protobuf. It stores the plutus data in OrderCache and passes a filled
 * ChargeFeeHolder to ChargeFeeManager. Messages without an order id are dropped, and any exception
 * during parsing is logged instead of thrown.
 */
package com.peltelin.driver.order_serving.charge

import com.didi.sdk.business.api.v
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.util.StringUtil
import com.squareup.wire.Wire

@com.didichuxing.foundation.nineteenmntmhp.nineteenhugzgtdqj.nineteenhugzgtdqj_2(nineteenhugzgtdqj = DiPushListener::class)
class ChargeMsgDiPushListener : OrderFeeDiPushListener() {


    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        try {
            val holder = ChargeFeeHolder()
            holder.oid = Wire.get(msg.oid, "")
            if (StringUtil.isEmpty(holder.oid)) {
                return
            }
            holder.timestamp = Wire.get(msg.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP)
            var fieldValue = Wire.get(msg.plutus_data, "")
            // Plutus data is cached before the fee is parsed, so it is kept even when the fee
            // later fails to parse.
            OrderCache.getInstance().setPlutusData(holder.oid, fieldValue)
            fieldValue = Wire.get(msg.total_fee, "")
            // An empty total fee counts as zero
            if (StringUtil.isEmpty(fieldValue)) {
                fieldValue = "0"
            }
            holder.totalFee = fieldValue
            v.nineteenhugzgtdqj().nineteeniowpg("ChargeMsgDiPushListener ->  getFee >>tottal= ${ holder.totalFee.toString()} , OrderID=  ${holder.oid}")
            // A non-numeric total fee throws here, which skips putFee and goes to the catch below.
            holder.fee = fieldValue.toDouble()

            ChargeFeeManager.putFee(holder)

        } catch (e: Exception) {
            v.nineteenhugzgtdqj().nineteenxevtlut("ChargeMsgDiPushListener -> failed to parse realtime fee. ", e)
        }
    }
}
