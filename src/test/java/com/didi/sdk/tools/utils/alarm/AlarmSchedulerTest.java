/*
 * Checks AlarmScheduler against Robolectric's alarm manager: alarms use the elapsed-realtime
 * clock, and setting the same PendingIntent again replaces the earlier alarm. Cancelling removes
 * the alarm, and a null context or intent schedules nothing. LegacyAlarmScheduler turns waking
 * requests into non-waking ones.
 */
package com.didi.sdk.tools.utils.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    /**
     * Every call in a test reuses this one PendingIntent, which is why a new alarm replaces the
     * earlier one instead of adding another.
     */
    private final PendingIntent tick = PendingIntent.getBroadcast(context, 1, new Intent("tick"),
            PendingIntent.FLAG_IMMUTABLE);

    @Test
    public void setsReplacesAndCancelsOnTheElapsedRealtimeClock() {
        AlarmScheduler scheduler = new AlarmScheduler();
        // Robolectric's clock does not move during the test, so the trigger time is exactly now
        // plus the last delay: now + 5000.
        long now = SystemClock.elapsedRealtime();
        scheduler.setAlarm(context, 2000, tick);
        scheduler.setAlarm(context, 5000, tick);
        // The second setAlarm replaced the first, leaving one alarm, timed from the later delay of
        // 5000.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(now + 5000, alarm.getTriggerAtMs());

        // Replaces the one-shot alarm with a repeating one every 60000 ms, scheduled with the
        // non-waking type.
        scheduler.setRepeatingWakeupAlarm(context, 1000, 60000, tick);
        alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        assertEquals(60000, alarm.getIntervalMs());

        scheduler.cancelAlarm(context, tick);
        assertNull(alarms.getNextScheduledAlarm());
        // A null context or a null intent is ignored without an exception, so no alarm is left
        // scheduled.
        scheduler.setAlarm(null, 1000, tick);
        scheduler.setAlarm(context, 1000, null);
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void legacySchedulerSendsWakingCallsToTheNonWakingOnes() {
        AlarmScheduler legacy = new LegacyAlarmScheduler();
        legacy.setAlarm(context, 1000, tick);
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarms.getNextScheduledAlarm().getType());
        // Repeating alarms from the legacy scheduler use the non-waking type as well.
        legacy.setRepeatingAlarm(context, 1000, 30000, tick);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        assertEquals(30000, alarm.getIntervalMs());
    }
}
