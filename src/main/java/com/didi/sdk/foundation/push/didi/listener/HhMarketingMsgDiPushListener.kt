package com.didi.sdk.foundation.push.didi.listener

/**
 * Takes the marketing messages.
 */
abstract class HhMarketingMsgDiPushListener : JsonDiPushListener(PushMsgTypes.MARKETING)
