/*
 * Wraps the system AlarmManager to schedule one-shot and repeating alarms on the elapsed-realtime
 * clock, with or without waking the device, and to cancel them. Each method returns silently when
 * the context, the PendingIntent or the alarm service is null. Each setter then cancels any alarm
 * held for the same PendingIntent before registering the new one, so repeated calls replace the
 * schedule instead of stacking.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

class AlarmScheduler {

    /**
     * 普通定时器（ELAPSED_REALTIME）。不会唤醒设备。
     * @param context 上下文
     * @param delayMillis 仍然需要等待的时间间隔（单位：毫秒）
     * @param pendingIntent 要执行的Intent
     */
    public void setWakeupAlarm(Context context, long delayMillis, PendingIntent pendingIntent) {
        // Null input is ignored rather than reported, so callers get no sign that nothing was
        // scheduled.
        if (context == null || pendingIntent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Clearing any alarm already held for this PendingIntent first makes the call a
        // replacement of the earlier schedule.
        alarmManager.cancel(pendingIntent);
        // The trigger time is measured since boot, so it is not shifted by wall-clock changes;
        // e.g. elapsedRealtime 1,000,000 plus delay 5,000 fires at 1,005,000, and a zero or
        // negative delay gives a time already passed, which fires as soon as possible.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + delayMillis, pendingIntent);
    }

    /**
     * 唤醒定时器（ELAPSED_REALTIME_WAKEUP）。会唤醒设备。
     * @param context 上下文
     * @param delayMillis 仍然需要等待的时间间隔（单位：毫秒）
     * @param intent 要执行的Intent
     */
    public void setAlarm(Context context, long delayMillis, PendingIntent intent) {
        if (context == null || intent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(intent);
        // ELAPSED_REALTIME_WAKEUP wakes a sleeping device to deliver the intent, unlike
        // ELAPSED_REALTIME above.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delayMillis, intent);
    }

    /**
     * 定时重复提醒：普通定时器（ELAPSED_REALTIME）。不会唤醒设备。
     * @param context 上下文
     * @param delayMillis 仍然需要等待的时间间隔（单位：毫秒）
     * @param recurrenceInterval 每次提醒间隔
     * @param intent 要执行的Intent
     */
    public void setRepeatingWakeupAlarm(Context context, long delayMillis, long recurrenceInterval,
                                        PendingIntent intent) {
        if (context == null || intent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(intent);
        // The first delivery is at the start time, then every recurrenceInterval ms; e.g. delay 0
        // and interval 60,000 fires now and then about once a minute until cancelled.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + delayMillis, recurrenceInterval, intent);
    }

    /**
     * 定时重复提醒：唤醒定时器（ELAPSED_REALTIME_WAKEUP）。会唤醒设备。
     * @param context 上下文
     * @param delayMillis 仍然需要等待的时间间隔（单位：毫秒）
     * @param recurrenceInterval 每次提醒间隔
     * @param intent 要执行的Intent
     */
    public void setRepeatingAlarm(Context context, long delayMillis, long recurrenceInterval,
                                  PendingIntent intent) {
        if (context == null || intent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(intent);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delayMillis, recurrenceInterval, intent);
    }

    /**
     * 取消一个定时器。
     * @param context 上下文
     * @param intent Alarm创建中的Intent（须完全一致）。
     */
    public void cancelAlarm(Context context, PendingIntent intent) {
        if (context == null || intent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // A PendingIntent with no alarm set makes this a no-op.
        alarmManager.cancel(intent);
    }

}
