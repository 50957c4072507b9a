/*
 * Singleton function object: invoking it logs a kick-off message and shows the ticket-expired
 * toast, using a string from the SDK's resources.
 */
package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.NetSdk

object CommonRequestCallbackLogout : ()->Unit {
    override fun invoke() {
        invokeLogout()
    }

    fun invokeLogout() {
        NetSdk.log("CommonRequestCallback -> logout. (KickOff-invalid ticket)")
        NetSdk.showToast(NetSdk.context.getString(com.didi.sdk.foundation.net.R.string.driver_sdk_ticket_expired));
    }
}
