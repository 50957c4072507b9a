/*
 * Drives the singleton OrientationSensor with built orientation events and records the azimuths
 * passed to a listener. The expectations show how readings are treated: a large jump becomes a new
 * base without being reported, the next reading is averaged with the base, and an outlier is
 * dropped. After removeListener the listener hears nothing, and release drops the singleton, so
 * getInstance builds a new one.
 */
package com.didi.common.orientation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrientationSensorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

    /**
     * Pitch and roll stay fixed at 5 and 6, so only the azimuth varies between readings.
     */
    private SensorEvent reading(float azimuth) {
        return SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[] {azimuth, 5f, 6f}).build();
    }

    @Test
    public void handsSmoothedHeadingsToListeners() {
        OrientationSensor orientation = OrientationSensor.getInstance(context);
        List<Float> headings = new ArrayList<>();
        OrientationCallback listener = (azimuth, pitch, roll) -> headings.add(azimuth);
        orientation.addListener(listener);

        orientation.onSensorChanged(reading(50f));  // a jump from 0: becomes the base, not reported
        orientation.onSensorChanged(reading(60f));  // (50 + 60) / 2
        orientation.onSensorChanged(reading(0f));   // dropped
        orientation.onSensorChanged(reading(100f)); // a jump: new base
        orientation.onSensorChanged(reading(110f));
        // Five readings produce only two values: 55 from 50 and 60, and 105 from 100 and 110.
        assertEquals(List.of(55f, 105f), headings);

        orientation.removeListener(listener);
        orientation.onSensorChanged(reading(95f));
        // The reading of 95 after removal adds nothing, so the list still holds two values.
        assertEquals(2, headings.size());

        orientation.release();
        assertNotSame(orientation, OrientationSensor.getInstance(context));
        // Releasing the new instance as well leaves no singleton for later tests.
        OrientationSensor.getInstance(context).release();
    }
}
