/*
 * A singleton function object; each invoke() call builds and returns a new
 * HhCommonDiPushListenerInner.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner

internal object DiPushCenterCommonPushListenerHh : () -> HhCommonDiPushListenerInner {
    override fun invoke(): HhCommonDiPushListenerInner = HhCommonDiPushListenerInner()
}
