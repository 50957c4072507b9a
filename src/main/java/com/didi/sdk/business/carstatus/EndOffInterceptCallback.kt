/*
 * Handles the two outcomes of an intercept dialog built from InterceptData. Accepting dispatches a
 * forced-offline event only when type is 1, and either outcome clears
 * CarStatusInterceptProcessor's dialog-showing flag.
 */
package com.didi.sdk.business.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.StatusDispatcher

class EndOffInterceptCallback(private val interceptData: OnlineStateServiceProvider.SetOnlineStatusResponse.InterceptData) :
    DialogServiceProvider.InterceptCallbackAdapter<Any?>() {

    override fun onAccess(dialogOrderId: String?, response: Any?, key: String?) {
        // Any other type only clears the dialog flag and leaves the status alone.
        if (interceptData.type == 1) {
            StatusDispatcher.getInstance()
                .dispatch(OnlineStateServiceProvider.Events.forceOffline())
        }
        CarStatusInterceptProcessor.setDialogShowing(false)
    }

    override fun onRefuse(dialogOrderId: String?, response: Any?, key: String?) {
        CarStatusInterceptProcessor.setDialogShowing(false)
    }
}
