/*
 * Looks up service implementations through ServiceLocator. For each class, the first
 * implementation found is cached in a shared map, so later getService calls skip the lookup.
 */
package com.didi.commoninterfacelib;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.didichuxing.foundation.service.ServiceLocator;

public class ServiceRegistry {
    private static ServiceRegistry instance = new ServiceRegistry();
    private Map<Class, Object> services;

    private ServiceRegistry() {
        services = new ConcurrentHashMap<>();
    }

    public static ServiceRegistry getInstance() {
        return instance;
    }

    @SuppressWarnings("WeakerAccess")
    public <S> S getService(Class<S> serviceClass) {
        // Returns the cached instance if there is one. Otherwise it loads, caches the first
        // result, and returns it, or returns null with nothing cached so the next call searches
        // again.
        S s = (S) services.get(serviceClass);
        if (s == null) {
            Iterator<S> iterator = ServiceLocator.load(serviceClass).iterator();
            // 当服务已经被加载上之后，返回服务，并且不会再继续重新遍历。
            if (iterator.hasNext()) {
                services.put(serviceClass, s = iterator.next());
            }
        }
        return s;
    }

    /**
     * Nothing is cached here, and each call starts a new lookup.
     */
    public <S> Iterator<S> getServices(Class<S> serviceClass) {
        return ServiceLocator.load(serviceClass).iterator();
    }
}
