/*
 * Contract for supplying a session identifier, which may be null.
 */
package com.didi.sdk.business.orderselector.view

interface SessionIdProvider {
    fun acquireSessionId(): String?
}
