/*
 * Lets tests feed JSON to the remote-config client and to the backend by writing it to a temporary
 * file and storing that file's path in a system property each reader consults. Changing the
 * backend data also resets the backend, so it reads its file again. clear() removes both
 * properties and resets the backend, so the next test starts with neither file.
 */
package com.didi.sdk.library;

import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.stub.backend.DriverBackend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Writes the remote-config settings file that the Apollo stand-in reads. */
public final class TestSettings {
    private TestSettings() {
    }

    public static void apollo(String json) throws IOException {
        System.setProperty(Apollo.SETTINGS_PROPERTY, write(json));
    }

    /** Gives the backend stand-in this data file, read afresh. */
    public static void backend(String json) throws IOException {
        System.setProperty(DriverBackend.DATA_PROPERTY, write(json));
        // Resetting makes the backend drop data already loaded, so the new file is used.
        DriverBackend.getInstance().reset();
    }

    public static void clear() {
        System.clearProperty(Apollo.SETTINGS_PROPERTY);
        System.clearProperty(DriverBackend.DATA_PROPERTY);
        DriverBackend.getInstance().reset();
    }

    private static String write(String json) throws IOException {
        // Each call writes a new file, deleted when the JVM exits. Earlier files stay in place
        // until then, but once the property moves they are no longer read.
        File file = File.createTempFile("settings", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }
}
