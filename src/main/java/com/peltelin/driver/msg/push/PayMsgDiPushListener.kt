/*
 * Parses driver payment push payloads into PaidHomeMsg and forwards them to MsgRouter. A null
 * payload returns early without logging.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.MsgRouter
import com.peltelin.driver.msg.model.PaidHomeMsg
import org.json.JSONObject

/**
 * 司机支付消息广播
 */
@ServiceProvider(DiPushListener::class)
class PayMsgDiPushListener : HhPayDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }
        var msg: PaidHomeMsg? = null
        // Any exception is logged and swallowed. A null result from parse is likewise not
        // dispatched.
        try {
            msg = PaidHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            LogService.getInstance().error("Failed to parse PaidBroadcastCardEntity.", e)
        }

        if (msg != null) {
            MsgRouter.dispatch(msg)
        }
    }
}
