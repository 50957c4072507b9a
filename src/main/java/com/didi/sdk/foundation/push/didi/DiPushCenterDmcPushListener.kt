/*
 * A singleton function object; each invoke() call builds and returns a new DmcDiPushListenerInner.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner

internal object DiPushCenterDmcPushListener : () -> DmcDiPushListenerInner {
    override fun invoke(): DmcDiPushListenerInner = DmcDiPushListenerInner()
}
