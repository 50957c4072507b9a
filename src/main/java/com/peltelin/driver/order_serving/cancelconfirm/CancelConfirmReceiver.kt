/*
 * Hands each broadcast it receives to the fragment's presenter, if there is one.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CancelConfirmReceiver(private val fragment: CancelConfirmFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        fragment.presenter?.handlerReceiver(intent)
    }

}
