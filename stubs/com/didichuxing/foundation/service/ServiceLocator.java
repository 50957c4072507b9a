/*
 * Stand-in for the outside service locator (not here). It hands the loading on to
 * java.util.ServiceLoader, which reads META-INF/services.
 */
package com.didichuxing.foundation.service;

import java.util.Iterator;
import java.util.ServiceLoader;

public final class ServiceLocator<S> implements Iterable<S> {

    private final ServiceLoader<S> loader;

    private ServiceLocator(Class<S> type) {
        loader = ServiceLoader.load(type, type.getClassLoader());
    }

    public static <S> ServiceLocator<S> load(Class<S> type) {
        return new ServiceLocator<>(type);
    }

    /** The first implementation, or null when there is none. */
    public S get() {
        Iterator<S> it = iterator();
        return it.hasNext() ? it.next() : null;
    }

    @Override
    public Iterator<S> iterator() {
        return loader.iterator();
    }
}
