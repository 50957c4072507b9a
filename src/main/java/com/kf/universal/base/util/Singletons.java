/*
 * Keeps one cached instance per class; get builds the instance reflectively on the first call for
 * a class and returns the cached one after that.
 */
package com.kf.universal.base.util;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance per class, made on first use through its no-arg constructor (private ones too).
 */
public final class Singletons {

    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private Singletons() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        // computeIfAbsent builds at most one instance per class even when first calls race.
        return (T) INSTANCES.computeIfAbsent(type, t -> {
            try {
                Constructor<?> constructor = t.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                // A class without a no-arg constructor, or whose constructor throws, fails here,
                // and nothing is cached for it.
                throw new IllegalStateException("cannot make " + t, e);
            }
        });
    }
}
