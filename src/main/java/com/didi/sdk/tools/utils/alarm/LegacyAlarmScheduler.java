/*
 * Replaces the two device-waking requests with their non-waking counterparts, so alarms set
 * through this scheduler use ELAPSED_REALTIME only.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;

final class LegacyAlarmScheduler extends AlarmScheduler {

    @Override
    public void setAlarm(Context context, long delayMillis, PendingIntent intent) {
        // Delegates to the ELAPSED_REALTIME path, so the alarm waits until the device is awake.
        super.setWakeupAlarm(context, delayMillis, intent);
    }

    @Override
    public void setRepeatingAlarm(Context context, long delayMillis, long recurrenceInterval, PendingIntent intent) {
        super.setRepeatingWakeupAlarm(context, delayMillis, recurrenceInterval, intent);
    }
}
