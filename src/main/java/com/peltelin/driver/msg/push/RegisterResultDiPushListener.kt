/*
 * Parses registration-status push payloads into RegisterResultHomeMsg and hands them to MsgRouter.
 * A null payload returns early without logging.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.MsgRouter
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.json.JSONObject

/**
 * 推单报名状态推送
 */
@ServiceProvider(DiPushListener::class)
class RegisterResultDiPushListener : HhRegisterResultDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }
        var msg: RegisterResultHomeMsg? = null
        // Any exception from parse is logged and the message is dropped. A null result also skips
        // the dispatch.
        try {
            msg = RegisterResultHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            LogService.getInstance().error("Failed to parse RegisterBroadcastCardEntity.", e)
        }

        if (msg != null) {
            MsgRouter.dispatch(msg)
        }
    }
}
