/*
 * Function object that returns InnerUtil's application context on each invocation.
 */
package com.didi.sdk.foundation.tools

import android.content.Context

internal object BroadcastUtilAppContext : () -> Context {
    override fun invoke(): Context {
        return InnerUtil.getAppContext()
    }
}
