/*
 * Broadcast receiver that drives a SerialOrderPresenter from two actions. The show action carries
 * a BroadOrder: it updates the current oid in OrderCache, plays the order's text when there is
 * any, and shows the order. The hide action hides the serial view. Other actions and null intents
 * are ignored.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.didi.sdk.business.api.bs
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.util.StringUtil

internal class SerialOrderReceiver(private val presenter: SerialOrderPresenter) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.action?.let {
            when (it) {
                "action_serial_view_show" -> {
                    val order = intent.getSerializableExtra("param_serial_broad_order")
                    // A missing extra, or one that is not a BroadOrder, ends handling without
                    // touching the cache or the presenter.
                    if (order !is BroadOrder) return@let
                    val cache = OrderCache.getInstance()
                    // Passes both the oid of the order already held in the cache and the oid of
                    // the incoming serial order.
                    cache.setCurrentOid(cache.orderInfo?.oid, order.mOid)
                    if (!StringUtil.isEmpty(order.mPlayTxt)) {
                        bs.nineteenhugzgtdqj()
                                .nineteenhugzgtdqj(order.mPlayTxt, 4)
                    }
                    presenter.showOrder(order)

                }

                "action_serial_view_hide" -> {
                    presenter.hideSerialView()
                }
            }
        }
    }

}
