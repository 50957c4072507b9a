/*
 * Wraps a failed response as a no-argument function, so running it later passes the callback's tag
 * and the error to the listener.
 */
package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.BaseNetResponse

class CommonRequestCallbackFail(private val requestCallback: CommonRequestCallback, private val error: BaseNetResponse) : () -> Unit {
    
    override fun invoke() {
        invokeCallbackFail()
    }
    
    public fun invokeCallbackFail() {
        // ?. skips delivery when no callback is set.
        requestCallback.callback?.onResult(requestCallback.tag, error)
    }
}
