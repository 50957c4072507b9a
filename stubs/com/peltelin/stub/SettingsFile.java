/*
 * Part of the stand-ins: reads the JSON file that a system property names, as the stand-ins take
 * their settings and data.
 */
package com.peltelin.stub;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class SettingsFile {

    private SettingsFile() {
    }

    /** The JSON object of the file the property names; empty when unset, missing or not JSON. */
    public static JSONObject read(String property) {
        String path = System.getProperty(property);
        if (path == null || !Files.isRegularFile(Paths.get(path))) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }
}
