/*
 * Function object returning InnerUtil's debuggable flag, read anew on every call.
 */
package com.didi.sdk.foundation.tools

internal object BroadcastUtilIsDebuggable : () -> Boolean {
    override fun invoke(): Boolean = InnerUtil.isDebuggable()
}
