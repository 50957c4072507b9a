package com.peltelin.driver.order_serving.serving.util

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService
import com.peltelin.stub.backend.DriverBackend

/**
 * Actions on the order being served.
 */
object ServingUtil {
    const val ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver"

    /**
     * Cancels the order at the backend; when it is cancelled the app hears of it by a local
     * broadcast with "params_oid". The callback, if any, gets whether it was cancelled.
     */
    @JvmStatic
    fun cancelOrder(oid: String, reason: String?, callback: ((Boolean) -> Unit)?) {
        val cancelled = DriverBackend.getInstance().cancelOrder(oid, reason)
        if (cancelled) {
            LocalBroadcastManager.getInstance(ContextProviderService.getInstance().context)
                .sendBroadcast(Intent(ACTION_ORDER_CANCELED_BY_DRIVER).putExtra("params_oid", oid))
        } else {
            LogService.getInstance().debug("cancel of order $oid refused")
        }
        callback?.invoke(cancelled)
    }
}
