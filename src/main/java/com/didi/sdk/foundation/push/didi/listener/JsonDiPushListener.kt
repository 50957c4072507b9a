package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import org.json.JSONException
import org.json.JSONObject

/**
 * A listener for push messages whose payload is a JSON object; a payload that is not is logged
 * and dropped.
 */
abstract class JsonDiPushListener(private val msgType: Int) : DiPushListener {
    override fun getTargetMsgType(): Int = msgType

    override fun onPushMessage(payload: ByteArray) {
        val data = try {
            JSONObject(String(payload, Charsets.UTF_8))
        } catch (e: JSONException) {
            LogService.getInstance().error("Push message of type $msgType is not JSON.", e)
            return
        }
        onReceive(data)
    }

    abstract fun onReceive(data: JSONObject?)
}
