package com.didi.common.orientation;

/**
 * <p>Orientation监听回调</p>
 * @param azimuth 方向
 * @param pitch 与水平面角度
 * @param roll 旋转角度
 */
public interface OrientationCallback {
    /**
     * Receives the smoothed azimuth, shifted for landscape rotation, with raw pitch and roll.
     */
    void onOrientation(float azimuth, float pitch, float roll);
}
