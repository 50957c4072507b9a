// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.didi.casper.core.render

import android.view.View
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a suspend render block as a two-argument coroutine body that takes a CoroutineScope and a
 * continuation and returns whatever View? the block produces. invoke builds a fresh copy through
 * create, which records the scope, and then runs it from state 0. invokeSuspend either runs the
 * block or, after a suspension, returns the value it was resumed with.
 */
internal class CARenderEngineManagerRenderViewExViewLambda(
    private val renderBlock: suspend () -> View?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var spill0: Any? = null

    private lateinit var scope: CoroutineScope

    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each run gets its own instance, so the label and spill state are never shared between
        // callers.
        val create = CARenderEngineManagerRenderViewExViewLambda(renderBlock, completion as Continuation<Any?>)
        create.scope = scope as CoroutineScope
        return create as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The new instance starts from label 0 with Unit as its input.
        return (create(p1, p2 as Continuation<*>) as CARenderEngineManagerRenderViewExViewLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // getOrThrow rethrows here if the block failed while suspended, so the failure reaches the
        // caller.
        var value: Any? = result.getOrThrow()
        when (label) {
            0 -> {
                val scope = scope
                spill0 = scope
                // The label is set before the call, so a later resume lands in branch 1.
                label = 1
                value = (renderBlock as (Continuation<View?>) -> Any?).invoke(this)
                if (value == suspended) {
                    return suspended
                }
            }
            // On resume, the resumed value is already the block's result.
            1 -> {
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        return value
    }
}
