/*
 * A singleton function object; each invoke() call builds and returns a new
 * CommonDiPushListenerInner.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner

internal object DiPushCenterCommonPushListener : () -> CommonDiPushListenerInner {
    override fun invoke(): CommonDiPushListenerInner = CommonDiPushListenerInner()
}
