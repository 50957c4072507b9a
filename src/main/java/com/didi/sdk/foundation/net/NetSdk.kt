package com.didi.sdk.foundation.net

import android.content.Context
import android.widget.Toast
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService

/**
 * What the network layer needs of the app: a context, a log and toasts.
 */
object NetSdk {
    @JvmStatic
    val context: Context
        get() = ContextProviderService.getInstance().context

    @JvmStatic
    fun log(msg: String?) {
        LogService.getInstance().debug(msg)
    }

    @JvmStatic
    fun showToast(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
