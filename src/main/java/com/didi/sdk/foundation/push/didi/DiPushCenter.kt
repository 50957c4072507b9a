package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.service.ServiceLocator

/**
 * The push centre: hands each message to the listeners registered for its type.
 */
object DiPushCenter {
    private val listeners: List<DiPushListener> by lazy { ServiceLocator.load(DiPushListener::class.java).toList() }

    @JvmStatic
    fun dispatch(type: Int, payload: ByteArray) {
        listeners.filter { it.getTargetMsgType() == type }.forEach { it.onPushMessage(payload) }
    }
}
