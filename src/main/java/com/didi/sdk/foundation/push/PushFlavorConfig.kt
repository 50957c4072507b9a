/*
 * Provides two static hooks for push code: one reports a kick-off error and one returns the upload
 * params.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener

internal class PushFlavorConfig {
    companion object {

        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            // Sends error code -1; a null callback does nothing.
            callback?.onError(-1)
        }


        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any>): MutableMap<String, Any> = map
    }
}
