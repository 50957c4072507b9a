/*
 * Keeps one shared sensor object that turns the device orientation sensor into smoothed compass
 * headings and passes them to registered callbacks. It has two Android inputs:
 * onOrientationChanged records how far the device is rotated, and onSensorChanged reads azimuth,
 * pitch and roll, averages the azimuth, corrects it for landscape rotation and notifies every
 * callback. Both inputs start when the first callback is added and stop when the last is removed
 * or release() is called. Callers use getInstance, then addListener and removeListener, and
 * release() when done.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 方向传感器类
 */
public class OrientationSensor extends OrientationEventListener implements SensorEventListener {

    /**
     * Holds the first Context passed to getInstance; later calls ignore their argument until
     * release() drops the instance.
     */
    private static OrientationSensor instance;
    /**
     * Registered callbacks, with no duplicates. The list's size going from 0 to 1, and back to
     * empty, starts and stops the sensors.
     */
    private List<OrientationCallback> listeners = new ArrayList<OrientationCallback>();
    /**
     * Running average of the azimuth in degrees. It starts at 0 and is replaced outright after a
     * large jump.
     */
    private float smoothedAzimuth;
    /**
     * Last valid rotation in degrees, from 0 to 359. It is used only to correct the azimuth while
     * in landscape.
     */
    private int orientation;
    /**
     * Used to look up the sensor service and the current configuration. release() sets it to null.
     */
    private Context context = null;

    private OrientationSensor(Context context) {
        // SENSOR_DELAY_NORMAL sets how often rotation updates arrive. The orientation sensor
        // itself is registered separately, at SENSOR_DELAY_UI, in addListener.
        super(context, SensorManager.SENSOR_DELAY_NORMAL);

        this.context = context;
    }

    /**
     * 单例模式
     */
    public static OrientationSensor getInstance(Context context) {
        // Built on the first call, or on the first call after release(), using the context given
        // in that call.
        if (instance == null) {
            instance = new OrientationSensor(context);
        }
        return instance;
    }

    public void release() {
        // Drops every callback and stops both inputs no matter how many were registered. Any
        // exception is swallowed so that the fields below are still reset.
        listeners.clear();
        try {
            this.disable();
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
            if (!list.isEmpty()) {
                sm.unregisterListener(this);
            }
        } catch (Exception e) {
        }
        this.context = null;
        instance = null;
    }

    /**
     * <p>添加orientation监听器</p>
     * @param listener orientation监听器
     */
    public void addListener(OrientationCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // Only the first callback starts the inputs. The first sensor of the orientation type
            // is registered, and later callbacks just join the list.
            if (listeners.size() == 1) {
                try {
                this.enable();
                SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
                if (!list.isEmpty()) {
                    sm.registerListener(this, list.get(0), SensorManager.SENSOR_DELAY_UI);
                }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * <p>移除orientation监听器</p>
     * @param listener orientation监听器
     */
    public void removeListener(OrientationCallback listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
            // Stops the inputs only when the last callback leaves. Removing a callback that was
            // never added does nothing.
            if (listeners.isEmpty()) {
                try {
                    this.disable();
                    SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!list.isEmpty()) {
                        sm.unregisterListener(this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0]; // 方向
            float pitch = event.values[1]; // 与水平面角度
            float roll = event.values[2]; // 旋转角度
            // A reading of exactly 0 is dropped without touching the running average.
            if (azimuth == 0.0) {
                return;
            }
            // A jump of more than 30 degrees resets the average and delivers nothing. For example,
            // with an average of 100 and a reading of 140, the average becomes 140. A next reading
            // of 142 then delivers 141. Readings of 359 and 1 differ by 358, so they also count as
            // a jump.
            if (Math.abs(smoothedAzimuth - azimuth) > 30.0) {
                smoothedAzimuth = azimuth;
                return;
            }
            // Averages the previous value and the new reading, stores the result and delivers it.
            // For example, 100 and 110 give 105.
            azimuth = smoothedAzimuth = (smoothedAzimuth + azimuth) / 2;
            boolean isLandscape = false;
            try {
                isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            } catch (Exception e) {
            }
            // In landscape, rotations in (45,135] add 270, those in (135,225] add 180, and those
            // in (225,315) add 90, all modulo 360. For example, 105 at rotation 90 gives 375 % 360
            // = 15. Other rotations, and portrait, leave the value unchanged.
            int rotation = orientation;
            try {
                if (isLandscape) {
                    if (rotation > 45 && rotation <= 135) {
                        azimuth = (azimuth + 270) % 360;
                    } else if (rotation > 135 && rotation <= 225) {
                        azimuth = (azimuth + 180) % 360;
                    } else if (rotation > 225 && rotation < 315) {
                        azimuth = (azimuth + 90) % 360;
                    }
                }
                // Iterates over a copy, so a callback can add or remove listeners during dispatch
                // without a ConcurrentModificationException.
                List<OrientationCallback> listListener = new ArrayList<OrientationCallback>();
                listListener.addAll(listeners);
                for (OrientationCallback listener: listListener) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onOrientation(azimuth, pitch, roll);
                }
            } catch (OutOfMemoryError e){
            } catch (ArrayIndexOutOfBoundsException e){
            }
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // OrientationEventListener reports a negative value (ORIENTATION_UNKNOWN) when the device
        // lies flat. In that case the last known rotation is kept.
        if (orientation >= 0) {
            this.orientation = orientation;
        }
    }
}
