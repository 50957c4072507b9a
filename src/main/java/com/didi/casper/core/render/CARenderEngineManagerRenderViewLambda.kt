// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperEventReporter
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.Result
import kotlin.collections.mutableMapOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs one card render as a one-argument coroutine body. It first hands the manager's context,
 * cache, engine instance and delegate to the engine, then suspends in renderCard. When renderCard
 * finishes, it reports the timing and a success or failure event, and returns the view. The start
 * times are kept in fields so they survive the suspension, and label records which of the two
 * steps comes next.
 */
internal class CARenderEngineManagerRenderViewLambda(
    private val renderEngine: RenderEngineProtocol,
    completion: Continuation<Any?>?,
    private val engineManager: CARenderEngineManager,
    val continuation: Continuation<*>,
    private val cardModel: CACasperCardModel,
    private val batchCardRenderStartTimeBlock: ((model: CACasperCardModel, startTime: Long) -> Long)?,
    val androidContext: Context,
    val casperDelegate: CACasperManagerDelegate?,
    val batchRenderDurationListener: ((model: CACasperCardModel, duration: Long) -> Unit)?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    private var label: Int = 0

    /**
     * Locals do not survive a suspension, so both start times are copied here before renderCard
     * runs.
     */
    private var savedStartTime: Long = 0

    private var savedRenderStartTime: Long = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return CARenderEngineManagerRenderViewLambda(renderEngine, completion as Continuation<Any?>, engineManager, continuation, cardModel, batchCardRenderStartTimeBlock, androidContext, casperDelegate, batchRenderDurationListener)
    }

    override fun invoke(completion: Any?): Any? {
        return (create(completion as Continuation<*>) as CARenderEngineManagerRenderViewLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var value: Any? = result.getOrThrow()
        val startTime: Long
        val renderStartTime: Long
        when (label) {
            0 -> {
                startTime = System.currentTimeMillis()
                // The batch block may move the start earlier or later. When the block is null, the
                // render start equals startTime.
                renderStartTime = batchCardRenderStartTimeBlock?.invoke(cardModel, startTime) ?: startTime

                // The engine must be configured before renderCard, which is called next.
                renderEngine.setContext(androidContext)
                renderEngine.setCache(engineManager.cache)
                renderEngine.setRenderEngineInstance(engineManager.renderEngineInstance)
                renderEngine.setCasperDelegate(casperDelegate)

                savedStartTime = startTime
                savedRenderStartTime = renderStartTime
                // The label is set before the call, so a resume lands in branch 1 and restores the
                // saved times.
                label = 1
                value = renderEngine.renderCard(cardModel, this)
                if (value == suspended) {
                    return suspended
                }
            }
            1 -> {
                renderStartTime = savedRenderStartTime
                startTime = savedStartTime
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // renderCard's result is itself a Result, which is separate from any exception rethrown by
        // getOrThrow above.
        val result: Result<View?> = value as Result<View?>
        if (result.isSuccess) {
            val view: View? = result.getOrNull()
            val renderEndTime: Long = System.currentTimeMillis()
            // For example, with startTime 1000, a batch start of 900 and an end of 1300, the
            // listener gets 400 while the monitor records 300.
            val durationTime: Long = renderEndTime - renderStartTime
            batchRenderDurationListener?.invoke(cardModel, durationTime)

            val monitorParams = mutableMapOf<String, Any>()
            monitorParams["type"] = 1
            monitorParams["duration"] = renderEndTime - startTime
            // This is added after type and duration, so the card's own params win on equal keys.
            monitorParams.putAll(cardModel.monitorParams())
            CACasperEventReporter.onCAEvent("tech_casper_monitor_instance_render_result", monitorParams)
        }

        val exception: Throwable? = result.exceptionOrNull()
        if (exception != null) {
            val monitorParams = mutableMapOf<String, Any>()
            // Failure events carry type 0 and no duration.
            monitorParams["type"] = 0
            monitorParams.putAll(cardModel.monitorParams())
            CACasperEventReporter.onCAEvent("tech_casper_monitor_instance_render_result", monitorParams)
        }

        // Both a failed Result and a successful null view lead to a null return.
        return if (result.isFailure) {
            null
        } else {
            result.getOrNull()
        }
    }
}
