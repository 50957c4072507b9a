package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

/**
 * 定时器。统一管理。过期时间请使用elapsedRealtime来统计。
 */
public final class AlarmHelper {

    /**
     * Created lazily once by getScheduler, then shared by every static call for the life of the
     * process.
     */
    private volatile static AlarmScheduler scheduler; //用于实际调度的实现。


    /**
     * 普通定时器。在waitForTime毫秒后触发，不会唤醒设备。
     *
     * @param context     上下文
     * @param waitForTime 等待的时间
     * @param intent      触发的pendingIntent。
     */
    public static void setWakeupAlarm(Context context, long waitForTime, PendingIntent intent) {
        getScheduler().setWakeupAlarm(context, waitForTime, intent);
    }

    /**
     * 唤醒定时器。会唤醒设备；部分机型上改用普通定时器。
     * @param context 上下文
     * @param waitForTime 等待的时间
     * @param intent 要执行的Intent
     */
    public static void setAlarm(Context context, long waitForTime, PendingIntent intent) {
        getScheduler().setAlarm(context, waitForTime, intent);
    }

    /**
     * 重复执行的普通定时器。不会唤醒设备。<br/>
     *
     * @param context           激活闹钟上下文
     * @param waitForTime       等待的毫秒数
     * @param recurrenceTime    重复时间
     * @param intent            要执行Intent
     */
    public static void setRepeatingWakeupAlarm(Context context, long waitForTime,
                                               long recurrenceTime, PendingIntent intent){
        getScheduler().setRepeatingWakeupAlarm(context, waitForTime, recurrenceTime, intent);
    }

    /**
     * 定时重复提醒：唤醒定时器。会唤醒设备；部分机型上改用普通定时器。
     * @param context 上下文
     * @param delayMillis 仍然需要等待的时间间隔（单位：毫秒）
     * @param recurrenceInterval 每次提醒间隔
     * @param intent 要执行的Intent
     */
    public static void setRepeatingAlarm(Context context, long delayMillis,
                                       long recurrenceInterval, PendingIntent intent) {
        getScheduler().setRepeatingAlarm(context, delayMillis, recurrenceInterval, intent);
    }

    /**
     * 取消定时任务。<br/>
     * repeatAlarm不要忘记退出时cancel。
     * @param context 上下文
     * @param intent 之前的setXXX的pendingIntent
     */
    public static void cancelAlarm(Context context, PendingIntent intent) {
        getScheduler().cancelAlarm(context, intent);
    }

    /**
     * 获取当前可用的Alarm调度器。<br/>
     * 小米、K-TOUCH S2及华为设备使用LegacyAlarmScheduler。
     * @return Scheduler.
     */
    private synchronized static AlarmScheduler getScheduler() {
        // Because the method is synchronized, the choice is made once. The device checks are never
        // run again afterwards, even if they would now give a different answer.
        if (scheduler == null) {
            // On the listed manufacturers and model, LegacyAlarmScheduler routes the waking
            // variants to non-waking alarms.
            if (isXiaomiDevice()
                    || "K-TOUCH S2".equalsIgnoreCase(DeviceInfo.getModel())
                    || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                scheduler = new LegacyAlarmScheduler();
            } else {
                scheduler = new AlarmScheduler();
            }
        }
        return scheduler;
    }

    /**
     * 当前设备是否是小米系列设备。
     *
     * @return  true - 是小米系列，否则不是。
     */
    static boolean isXiaomiDevice() {
        // A manufacturer match is enough. Otherwise a model name starting with "MI" or "mi" also
        // counts, but a mixed case such as "Mi" does not.
        boolean isXiao = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        if (isXiao) {
            return true;
        }
        isXiao = DeviceInfo.getModel().startsWith("MI")
                || DeviceInfo.getModel().startsWith("mi");
        return isXiao;
    }

    /**
     * Only static methods are used, so there are no instances.
     */
    private AlarmHelper() {
    }
}
