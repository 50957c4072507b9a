/*
 * Function object returning the LocalBroadcastManager for BroadcastUtil's appContext, fetched on
 * each invocation.
 */
package com.didi.sdk.foundation.tools

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal object BroadcastUtilLocal : () -> LocalBroadcastManager {
    override fun invoke(): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(BroadcastUtil.appContext)
}
