package com.didi.sdk.foundation.tools

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * App-wide broadcasts; the values are made on first use.
 */
object BroadcastUtil {
    val appContext: Context by lazy(BroadcastUtilAppContext)
    val isDebuggable: Boolean by lazy(BroadcastUtilIsDebuggable)
    val local: LocalBroadcastManager by lazy(BroadcastUtilLocal)
}
