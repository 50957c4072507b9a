/*
 * Counterpart of the failure wrapper: invoking it passes the stored data, possibly null, with the
 * callback's tag to the listener.
 */
package com.didi.sdk.foundation.net.biz

class CommonRequestCallbackSuccess(private val requestCallback: CommonRequestCallback, private val data: Any?) : () -> Unit {
    
    override fun invoke() {
        invokeCallbackSuccess()
    }
    
    public fun invokeCallbackSuccess() {
        requestCallback.callback?.onResult(requestCallback.tag, data)
    }
}
