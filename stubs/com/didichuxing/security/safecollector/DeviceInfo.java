/*
 * Stand-in for the outside device-info collector (not here): the device's model from the system.
 */
package com.didichuxing.security.safecollector;

import android.os.Build;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
