/*
 * Cancels all of a HomeRepository.RequestHandler's work as a no-argument action. It marks the
 * handler cancelled and calls its cancelRequest with null. It then asks NetRequestManager to
 * cancel the header, hot map, loc and reward requests.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.NetRequestManager
import kotlin.jvm.internal.Lambda

//cancel
internal class RequestHandlerCancel(private val requestHandler: HomeRepository.RequestHandler) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        performCancel()
    }

    fun performCancel() {
        // A later call that finds cancelled already true does nothing.
        if (!requestHandler.cancelled.get()) {
            requestHandler.cancelled.set(true)
            requestHandler.cancelRequest(null)
            NetRequestManager.getInstance()
                .cancel(requestHandler.headerInfoRequest())
            NetRequestManager.getInstance()
                .cancel(requestHandler.hotMapInfoRequest())
            NetRequestManager.getInstance()
                .cancel(requestHandler.locInfoRequest())
            NetRequestManager.getInstance()
                .cancel(requestHandler.rewardInfoRequest())
        }
    }
}
