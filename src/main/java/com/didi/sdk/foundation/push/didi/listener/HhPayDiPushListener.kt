package com.didi.sdk.foundation.push.didi.listener

/**
 * Takes the payment-received messages.
 */
abstract class HhPayDiPushListener : JsonDiPushListener(PushMsgTypes.PAY)
