/*
 * Drives a wait-passenger bubble countdown by passing each tick to the shared strategy, which
 * holds the elapsed counter, the duration and the timer; once the duration is reached, the timer
 * cancels itself and clears it from the strategy.
 */
package com.didi.sdk.foundation.map.widgets.bubble

import com.didi.sdk.tools.utils.LocalCountDownTimer

class WaitPassengerCountDownTimer(
    private val strategy: WaitPassengerBubbleShowStrategy,
    millisInFuture: Long,
    countDownInterval: Long
) : LocalCountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        when {
            strategy.elapsedSeconds < strategy.durationSeconds -> {
                strategy.updateTick(millisUntilFinished)
                // The counter advances once per tick, so with durationSeconds 3 the fourth tick
                // stops the timer.
                strategy.elapsedSeconds += 1
            }
            else -> {
                strategy.countDownTimer?.cancel()
                strategy.clearCountDownTimer()
            }
        }
    }

    override fun onFinish() {
        strategy.clearCountDownTimer()
    }

}
