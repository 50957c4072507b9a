/*
 * Function object that calls refreshConfig on the wrapped controller each time it is invoked.
 */
package com.didi.sdk.foundation.net.biz

class RequestParamsController1(private val controller: RequestParamsController) : () -> Unit {
    
    override fun invoke() {
        invokeRefreshConfig()
    }
    
    public fun invokeRefreshConfig() {
        controller.refreshConfig()
    }
}
