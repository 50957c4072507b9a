/*
 * Same behaviour as RequestParamsController1: each invocation calls refreshConfig on the wrapped
 * controller.
 */
package com.didi.sdk.foundation.net.biz

class RequestParamsController2(private val controller: RequestParamsController) : () -> Unit {
    
    override fun invoke() {
        invokeRefreshConfig()
    }
    
    public fun invokeRefreshConfig() {
        controller.refreshConfig()
    }
}
