/*
 * Holds launch settings built from an application context and an optional JSON object. The
 * constructor reads fixed keys through optValue, so each getter returns either the JSON value or a
 * default: an empty string for text fields and false for debug. toString serializes the read
 * fields together with the raw JSON.
 */
package com.didi.greatwall.frame.bootstrap;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchParams {

    private final Context context;

    private final String token;

    private final String greatId;

    private final String data;

    private final JSONObject params;

    private final boolean debug;

    private final String debugEnv;

    private final String step;

    private final String host;

    private LaunchParams(Builder builder) {
        this.context = builder.context;
        this.params = builder.params;
        // Each cast matches its default's type. A String default goes through optString, so a
        // non-string JSON value comes back as its string form and does not break the cast.
        this.token = (String) optValue("token", "");
        this.greatId = (String) optValue("greatId", "");
        this.data = (String) optValue("data", "");
        this.debug = (boolean) optValue("debug", false);
        this.debugEnv = (String) optValue("debugEnv", "");
        this.step = (String) optValue("step", "");
        this.host = (String) optValue("host", "");
    }

    /**
     * Picks the typed JSON accessor from the runtime type of defaultValue. With null params it
     * returns the default. With any other default type, null included, it returns the raw value,
     * which is null for a missing key. For example, optValue("debug", false) on {"debug":"true"}
     * returns true, because optBoolean accepts the string "true".
     */
    public <T> Object optValue(String key, T defaultValue) {
        if (params != null) {
            if (defaultValue instanceof String) {
                return params.optString(key, (String) defaultValue);
            }
            if (defaultValue instanceof Integer) {
                return params.optInt(key, (Integer) defaultValue);
            }
            if (defaultValue instanceof Boolean) {
                return params.optBoolean(key, (Boolean) defaultValue);
            }
            if (defaultValue instanceof Long) {
                return params.optLong(key, (Long) defaultValue);
            }
            if (defaultValue instanceof Double) {
                return params.optDouble(key, (Double) defaultValue);
            }
            return params.opt(key);
        }
        return defaultValue;
    }

    public Context getContext() {
        return context;
    }

    public String getToken() {
        return token;
    }

    public String getGreatId() {
        return greatId;
    }

    public String getData() {
        return data;
    }

    public JSONObject getParams() {
        return params;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getStep() {
        return step;
    }

    public String getDebugEnv() {
        return debugEnv;
    }

    public String getHost() {
        return host;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("greatId", greatId);
            jsonObject.put("token", token);
            jsonObject.put("data", data);
            jsonObject.put("debug", debug);
            jsonObject.put("debugEnv", debugEnv);
            jsonObject.put("step", step);
            jsonObject.put("host", host);
            jsonObject.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static final class Builder {

        private Context context;
        private JSONObject params;

        public Builder(Context context) {
            // Keeps the application context instead of the one passed in. A null context throws
            // here.
            this.context = context.getApplicationContext();
        }

        public Builder setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public LaunchParams build() {
            return new LaunchParams(this);
        }
    }
}
