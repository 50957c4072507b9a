package com.didi.sdk.foundation.tools

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * App-wide broadcasts; the values are made on first use.
 */
object BroadcastUtil {
    val appContext: Context by lazy(BroadcastUtilAppContext2)
    val isDebuggable: Boolean by lazy(BroadcastUtilIsDebuggable2)
    val local: LocalBroadcastManager by lazy(BroadcastUtilLocal2)
}
