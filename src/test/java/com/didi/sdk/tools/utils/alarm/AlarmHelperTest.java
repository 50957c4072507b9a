/*
 * Checks that AlarmHelper picks a scheduler from the device's maker and model. For the listed
 * makers and models, a one-shot waking alarm is scheduled as ELAPSED_REALTIME. On other devices it
 * keeps ELAPSED_REALTIME_WAKEUP.
 */
package com.didi.sdk.tools.utils.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AlarmHelperTest {

    /**
     * Nulls the static cached scheduler so the next setAlarm chooses again from the current Build
     * values. The alarm is cancelled after its type is read, so the next call sees only its own
     * alarm.
     */
    private int typeOfWakingAlarm() throws Exception {
        Field cached = AlarmHelper.class.getDeclaredField("scheduler");
        cached.setAccessible(true);
        cached.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        PendingIntent tick = PendingIntent.getBroadcast(context, 1, new Intent("tick"), PendingIntent.FLAG_IMMUTABLE);
        AlarmHelper.setAlarm(context, 1000, tick);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int type = shadowOf(alarms).getNextScheduledAlarm().getType();
        AlarmHelper.cancelAlarm(context, tick);
        return type;
    }

    @Test
    public void picksTheLegacySchedulerForTheListedMakersAndModels() throws Exception {
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Pixel");
        assertFalse(AlarmHelper.isXiaomiDevice());
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, typeOfWakingAlarm());

        ShadowBuild.setModel("MI 9");
        assertTrue(AlarmHelper.isXiaomiDevice());
        assertEquals(AlarmManager.ELAPSED_REALTIME, typeOfWakingAlarm());

        ShadowBuild.setModel("k-touch s2");
        // A listed model chooses the non-waking type even though the manufacturer is not listed.
        assertEquals(AlarmManager.ELAPSED_REALTIME, typeOfWakingAlarm());

        ShadowBuild.setModel("P30");
        ShadowBuild.setManufacturer("huawei");
        // The manufacturer alone also selects the non-waking type, with a model that is not
        // listed.
        assertEquals(AlarmManager.ELAPSED_REALTIME, typeOfWakingAlarm());
        ShadowBuild.setManufacturer("XIAOMI");
        // The maker check also matches a manufacturer written in capitals.
        assertTrue(AlarmHelper.isXiaomiDevice());
    }
}
