/*
 * Stand-in for the outside remote-config SDK (not here). Toggles and their experiment params come
 * from a local settings file, a JSON object named by the system property "apollo.settings":
 * {"toggle_name": {"allow": true, "params": {"key": value}}}. A toggle that is absent, or a file
 * that is missing, reads as off.
 */
package com.didichuxing.apollo.sdk;

import com.peltelin.stub.SettingsFile;

import org.json.JSONObject;

public final class Apollo {

    public static final String SETTINGS_PROPERTY = "apollo.settings";

    private Apollo() {
    }

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** The settings file decides; defaultAllow is used only when it names the toggle without "allow". */
    public static Toggle getToggle(String name, boolean defaultAllow) {
        JSONObject entry = SettingsFile.read(SETTINGS_PROPERTY).optJSONObject(String.valueOf(name));
        if (entry == null) {
            return new Toggle(false, new JSONObject());
        }
        JSONObject params = entry.optJSONObject("params");
        return new Toggle(entry.optBoolean("allow", defaultAllow), params == null ? new JSONObject() : params);
    }

}
