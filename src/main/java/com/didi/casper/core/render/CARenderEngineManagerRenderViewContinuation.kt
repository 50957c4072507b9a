// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.render

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the paused state of CARenderEngineManager.renderView between suspensions: a state label,
 * ten spill slots for saved values and the last resumed value. When resumed, it passes itself back
 * into renderView.
 */
internal class CARenderEngineManagerRenderViewContinuation(
    private val engineManager: CARenderEngineManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0

    var spill0: Any? = null

    var spill1: Any? = null

    var spill2: Any? = null

    var spill3: Any? = null

    var spill4: Any? = null

    var spill5: Any? = null

    var spill6: Any? = null

    var spill7: Any? = null

    var spill8: Any? = null

    var spill9: Any? = null

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Sets the sign bit of label and keeps the state number in the low bits, so masking out
        // Int.MIN_VALUE gives the number back.
        label = label or Int.MIN_VALUE
        this.result = result.value
        // Every argument goes in as null, so renderView must go on from what this object stores.
        return engineManager.renderView(null, null, null, null, null, this as Continuation<View?>)
    }
}
