package com.didi.sdk.foundation.push.didi.listener

/**
 * The push message types the app takes.
 */
object PushMsgTypes {
    const val MARKETING = 0x0101
    const val PAY = 0x0102
    const val REGISTER_RESULT = 0x0103
    const val ORDER_REALTIME_FEE = 0x0201
}
