/*
 * Keeps one process-wide map from module name to MethodRegistry. export adds or replaces the entry
 * for a name, and getExportModule reads it back, or gives null for a null or unknown name.
 */
package com.didi.onehybrid;

import com.didi.onehybrid.bridge.MethodRegistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The bridge modules that H5 pages may call, by name.
 */
public final class FusionEngine {

    /**
     * A ConcurrentHashMap rejects null keys, so export with a null name throws
     * NullPointerException; getExportModule checks for null before calling get.
     */
    private static final Map<String, MethodRegistry> MODULES = new ConcurrentHashMap<>();

    private FusionEngine() {
    }

    public static void export(String name, Class<?> moduleClass) {
        MODULES.put(name, new MethodRegistry(name, moduleClass));
    }

    public static MethodRegistry getExportModule(String name) {
        return name == null ? null : MODULES.get(name);
    }
}
