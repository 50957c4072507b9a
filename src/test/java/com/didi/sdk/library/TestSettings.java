package com.didi.sdk.library;

import com.didichuxing.apollo.sdk.Apollo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Writes the remote-config settings file that the Apollo stand-in reads. */
public final class TestSettings {
    private TestSettings() {
    }

    public static void apollo(String json) throws IOException {
        File file = File.createTempFile("apollo", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(Apollo.SETTINGS_PROPERTY, file.getPath());
    }

    public static void clear() {
        System.clearProperty(Apollo.SETTINGS_PROPERTY);
    }
}
