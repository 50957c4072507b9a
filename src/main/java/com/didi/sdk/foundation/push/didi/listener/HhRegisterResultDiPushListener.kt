package com.didi.sdk.foundation.push.didi.listener

/**
 * Takes the sign-up result messages.
 */
abstract class HhRegisterResultDiPushListener : JsonDiPushListener(PushMsgTypes.REGISTER_RESULT)
