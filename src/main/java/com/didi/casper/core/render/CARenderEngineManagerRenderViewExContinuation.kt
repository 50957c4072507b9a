// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.render

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the paused state of CARenderEngineManager.renderViewEx: a state label, three spill slots
 * and the last resumed value. When resumed, it passes itself back into renderViewEx with null
 * arguments.
 */
internal class CARenderEngineManagerRenderViewExContinuation(
    private val engineManager: CARenderEngineManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var spill0: Any? = null

    var spill1: Any? = null

    var spill2: Any? = null

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Sets the sign bit and keeps the state number in the low bits.
        label = label or Int.MIN_VALUE
        this.result = result.value
        return engineManager.renderViewEx(null, null, this)
    }
}
