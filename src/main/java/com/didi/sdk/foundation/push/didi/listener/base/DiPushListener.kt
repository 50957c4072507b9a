package com.didi.sdk.foundation.push.didi.listener.base

/**
 * Takes the push messages of one type; implementations are found through the service loader.
 */
interface DiPushListener {
    fun getTargetMsgType(): Int

    fun onPushMessage(payload: ByteArray)
}
