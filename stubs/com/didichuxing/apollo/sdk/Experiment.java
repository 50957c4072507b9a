/*
 * Stand-in for the outside remote-config SDK (not here): the params of a toggle's experiment.
 */
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public final class Experiment {

    private final JSONObject params;

    Experiment(JSONObject params) {
        this.params = params;
    }

    /** The param converted to the type of the default, or the default when absent or of another kind. */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = key == null ? null : params.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return defaultValue;
        }
        if (defaultValue instanceof String) {
            return (T) String.valueOf(value);
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (defaultValue instanceof Integer) return (T) Integer.valueOf(n.intValue());
            if (defaultValue instanceof Long) return (T) Long.valueOf(n.longValue());
            if (defaultValue instanceof Double) return (T) Double.valueOf(n.doubleValue());
            if (defaultValue instanceof Float) return (T) Float.valueOf(n.floatValue());
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        return defaultValue;
    }
}
