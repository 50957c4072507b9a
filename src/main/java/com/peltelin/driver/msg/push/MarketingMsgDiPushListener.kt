/*
 * Turns a marketing push payload into a HomeMsg and stamps it with the current driver's uid. The
 * message is then dispatched through MsgRouter. A payload that fails to parse is logged and
 * dropped.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peltelin.driver.msg.MsgRouter
import com.peltelin.driver.msg.db.HomeMsg
import org.json.JSONObject

/**
 * 营销消息
 */
@ServiceProvider(DiPushListener::class)
class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        // A null payload does nothing. The JSON object is serialized back to a string for Gson.
        data?.toString()?.let {
            parse(it)?.let { msg ->
                MsgRouter.dispatch(msg)
            }
        }
    }

    fun parse(dataObj: String?): HomeMsg? {
        var msg: HomeMsg? = null
        try {
            // Gson returns null for a null or empty string, so those inputs skip the uid stamp and
            // the dispatch.
            msg = Gson().fromJson(dataObj, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            LogService.getInstance().errorWithTag("HomeMsg", "Failed to parse data. ", e)
        }
        if (msg != null) {
            // The uid is set after parsing, so it comes from the driver service when the push
            // arrives.
            msg.mUid = DriverInfoService.getInstance().getUid()
        }
        return msg
    }
}
