/*
 * A singleton function object; each invoke() call builds and returns a new
 * HhDmcDiPushListenerInner.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner

internal object DiPushCenterDmcPushListenerHh : () -> HhDmcDiPushListenerInner {
    override fun invoke(): HhDmcDiPushListenerInner = HhDmcDiPushListenerInner()
}
