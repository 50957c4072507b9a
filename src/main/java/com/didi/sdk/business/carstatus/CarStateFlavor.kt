/*
 * Applies a getOnlineStatus result to the local online state, and does nothing unless resp is
 * non-null with errno 0 and non-null data. A needOffline of 1 starts going offline; otherwise
 * isOnline sets the online flag, and then isStartOff picks both a stored code and a tracked
 * action.
 */
package com.didi.sdk.business.carstatus

import android.content.Intent
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.OnlineStatusStore
import com.didi.sdk.foundation.tools.ActionTracker

class CarStateFlavor {
    companion object {
        /**
         * 处理 getOnlineStatus 获取的结果
         */
        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateServiceProvider.GetOnlineStatusResponse?) =
            resp?.takeIf { it.errno == 0 }
                ?.data
                ?.let {
                    val state =
                        OnlineStateManager.getInstance()
                    if (it.needOffline == 1) {
                        state.startOffline(false, 3, 99, true, false, false)
                    } else {
                        state.setOnline(it.isOnline == 1)
                        OnlineStatusStore.getInstance()
                            .setCode(if (state.isStartOff) 9999 else 10000)
                        // The extra carries isRecordPermission whichever action name is tracked.
                        ActionTracker.track(if (state.isStartOff) "action_start_off_success" else "action_car_status_off") { intent: Intent ->
                            intent.putExtra(
                                "recordProtocolFlag", it.isRecordPermission
                            )
                        }
                    }
                }
    }
}
