/*
 * Watches one order's driver after the order passes a gate and, every 3 seconds, measures the
 * straight-line distance from the current location to the destination. That distance goes to two
 * detectors, each of which can send one broadcast carrying a behavior code and then stops
 * checking. newInstance filters orders and refuses an order id already held in a shared concurrent
 * set. start hands this receiver and six actions to a helper, builds the detectors and schedules
 * the task, and onReceive calls stop on events that end the order.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.by
import com.didi.sdk.business.api.s
import com.didi.sdk.business.api.v
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

// 检测司机滞留在目的地附近或远离目的地却未结束计费的行为，检测到后发送广播通知
class EndChargeDelayBehaviorMonitor(
        orderIdToMonitor: String,
        private val destLng: Double,
        private val destLat: Double,
        private val distanceDetectThreshold: Int,
private val detectDurationInMillis: Int
) : BroadcastReceiver() {

companion object {

private const val TAG = "EndChargeDelayBehaviorMonitor"

const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"
const val EXTRA_KEY_BEHAVIOR = "behavior"

// 行为类型: 滞留在目的地附近
const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1

// 行为类型: 远离目的地
const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2

const val BEHAVIOR_NONE = 3

private const val DISTANCE_DETECT_THRESHOLD = 200

private const val DISTANCE_THRESHOLD = 200

// 默认3分钟（单位：秒）
private const val DETECT_DURATION = 60 * 3


private const val DETECT_INTERVAL_IN_MILLIS = 3_000L

private val monitorOrderCache: MutableSet<String> =
    Collections.newSetFromMap(ConcurrentHashMap())

/**
 * Returns null unless the order check and the policy result both pass, the given distance is
 * within distance_a, and a known location lies nearer than distance_b; the stay_x value is in
 * seconds, so the default 180 becomes 180000 ms.
 */
@JvmStatic
fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
    if (!order.nineteenyhspamg()) {
        return null
    }
    val result = by.nineteenhugzgtdqj().nineteenhugzgtdqj("hh_driver_going_endcharge_policy")

    if (result.nineteenmntmhp()) {
        val distanceA = result.nineteenmtceri()?.nineteenhugzgtdqj("distance_a", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD
        if (distance > distanceA) {
            return null
        }

        val distanceDetectThresholdValue = result.nineteenmtceri()?.nineteenhugzgtdqj("distance_b", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD
        val detectDuration = result.nineteenmtceri()?.nineteenhugzgtdqj("stay_x", DETECT_DURATION) ?: DETECT_DURATION
        val location = s.nineteenhugzgtdqj().nineteeniowpg()
        // With no location available this check is skipped, so the monitor can still be built.
        if (location != null) {
            val dis = com.didi.sdk.tools.utils.nineteensnnhdl.nineteenhugzgtdqj(order.mToLat, order.mToLng, location.nineteenhugzgtdqj, location.nineteenmntmhp).toLong()
            if (dis >= distanceDetectThresholdValue) {
                return null
            }
        }
        v.nineteenhugzgtdqj().nineteeniowpg(EndChargeDelayBehaviorMonitor.TAG,"开启监控")
        // The set is shared by all instances, so a second call for the same order id returns null.
        if (monitorOrderCache.contains(order.mOrderId)) {
        return null
    }
    monitorOrderCache.add(order.mOrderId)
    return EndChargeDelayBehaviorMonitor(order.mOrderId, order.mToLng, order.mToLat, distanceDetectThresholdValue, detectDuration * 1000)
    }
    return null
    }



}

private val orderId: String = orderIdToMonitor
private var started = false

private var futureTask: ScheduledFuture<*>? = null

private val detectors by lazy {
    mutableListOf<Detector>()
}

/**
 * Stops only when the event names this order, except for the page-finished and logout actions,
 * which stop any monitor.
 */
override fun onReceive(context: Context, intent: Intent) {
    when (intent.action) {
        "action_end_charge_success", "action_order_canceled_by_driver", "action_order_cancel_by_passenger" -> {
        intent.getStringExtra("params_oid")?.apply {
            if (this == orderId) {
                stop()
            }
        }
        }
        "action_order_status_changed" -> {
        if (orderId == intent.getStringExtra("parameter_order_change_oid")) {
            // A missing status extra defaults to 12, which is not 4, so it also stops the monitor.
            val status = intent.getIntExtra("parameter_order_change_status", 12)
            if (4 != status) {
                // 订单状态不再是 4 时停止检测
                stop()
            }
        }
        }
        "action_order_serving_activity_finished" -> {
        stop()
        }
        "didi.intent.action.loginOut_success" -> {
        stop()
        }
    }
}

/**
 * The started flag makes repeat calls no-ops while running.
 */
fun start() {
    if (started) {
        return
    }

    com.didi.sdk.foundation.tools.nineteenzijqcqjg.nineteenhugzgtdqj(
        this,
        "action_end_charge_success",
        "action_order_status_changed",
        "action_order_canceled_by_driver",
        "action_order_cancel_by_passenger",
        "action_order_serving_activity_finished",
        "didi.intent.action.loginOut_success"
    )
    started = true

    detectors += StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold)
    detectors += StayAwayFromDestDetector(distanceDetectThreshold)

    // The first run comes 3 seconds after start, then one every 3 seconds; ticks without a
    // location do nothing.
    futureTask = com.didi.sdk.tools.utils.nineteenrhwdbbm.nineteenhugzgtdqj({
        val location = s.nineteenhugzgtdqj().nineteeniowpg()
        if (location != null ){
            v.nineteenhugzgtdqj().nineteeniowpg(TAG,"目的地经纬度——lat："+destLat+"  lng："+destLng+" 司机经纬度——lat："+location.nineteenhugzgtdqj+"  lng："+location.nineteenmntmhp)
            val distToEnd = com.didi.sdk.tools.utils.nineteensnnhdl.nineteenhugzgtdqj(destLat, destLng, location.nineteenhugzgtdqj, location.nineteenmntmhp).toLong()
            // Both detectors see the same distance on each tick, in the order they were added.
            detectors.forEach { it.detect(distToEnd) }
        }

    }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)

}

/**
 * cancel(true) may interrupt a tick that is already running.
 */
private fun stop() {
    if (started) {
        started = false
        futureTask?.cancel(true)
        com.didi.sdk.foundation.tools.nineteenzijqcqjg.nineteenhugzgtdqj(this)
    }
}

/**
 * Latches: once performDetect returns true, later detect calls skip it, so each detector notifies
 * at most once.
 */
private abstract class Detector {

    private var finishFlag = false

    fun detect(distToEnd: Long) {
        if (!finishFlag && performDetect(distToEnd)) {
            finishFlag = true
        }
    }

    protected abstract fun performDetect(distToEnd: Long): Boolean

    /**
     * Sends the timeout action with the behavior code under the "behavior" extra.
     */
    protected fun notifyBehaviorDetected(behaviorEnum: Int) {
        com.didi.sdk.foundation.tools.nineteenzijqcqjg.nineteenhugzgtdqj(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT, { intent: Intent ->
            intent.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
            intent
        })
    }
}

private class StayAroundDestDetector(
        private val detectDurationInMillis: Int,
private val distanceThreshold: Int
) : Detector() {

/**
 * Fixed when the detector is built in start, using the monotonic clock, so wall-clock changes do
 * not move it.
 */
private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis

/**
 * With a 200 m threshold and 180000 ms, a driver who stays at 150 m past the deadline triggers
 * behavior 1. Going past 200 m first ends this detector with no broadcast.
 */
override fun performDetect(distToEnd: Long): Boolean {
    return when {
        distToEnd > distanceThreshold -> {
            // 司机距离目的地的距离大于设置的的距离阈值 停止检测
            true
        }
        SystemClock.elapsedRealtime() > detectEndTimePoint -> {
            // 达到检测时长且司机滞留在目的地附近
            notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
            true
        }
        else -> false
    }
}

}

private class StayAwayFromDestDetector(private val distanceThreshold: Int) : Detector() {
    /**
     * Uses the same threshold as the stay-around detector, so a tick at 250 m ends that one
     * silently while this one sends behavior 2.
     */
    override fun performDetect(distToEnd: Long): Boolean {
        return if (distToEnd > distanceThreshold) {
            // 司机远离目的地
            notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
            true
        } else {
            false
        }
    }
}
}
