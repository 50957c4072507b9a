/*
 * Writes any value into an Android Bundle under a key, choosing the typed put method from the
 * value's runtime class and falling back to the value's string form.
 */
package com.didi.greatwall.frame.bootstrap;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleHelper {

    /**
     * The checks run in order and the first match wins. A String is stored with putString before
     * the Serializable branch is reached, and a Parcelable that is also Serializable is stored as
     * Serializable. A null value matches no test and is stored as the string "null".
     */
    public static void putValue(Bundle bundle, String key, Object value) {
        if (value instanceof String) {
            bundle.putString(key, ((String) value));
        } else if (value instanceof ArrayList) {
            // The cast is unchecked, and the list's element types are not inspected.
            bundle.putStringArrayList(key, ((ArrayList<String>) value));
        } else if (value instanceof String[]) {
            bundle.putStringArray(key, (String[]) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, Integer.parseInt(value.toString()));
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, Boolean.parseBoolean(value.toString()));
        } else if (value instanceof Float) {
            bundle.putFloat(key, Float.parseFloat(value.toString()));
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else {
            // 其它类型强制转为String类型
            bundle.putString(key, String.valueOf(value));
        }
    }
}
