/*
 * Declares only a nested Callback whose onError receives an integer error code.
 */
package com.didi.sdk.foundation.push.didi.connection

/**
 * Push connection state.
 */
interface PushConnStateListener {
    interface Callback {
        fun onError(code: Int)
    }
}
