package com.didi.unifylogin.base.net;

/**
 * The sign-in response cache and whether it is cleared.
 */
public final class NetCache {

    private static volatile boolean clearCache;

    private NetCache() {
    }

    public static void setClearCache(boolean clear) {
        clearCache = clear;
    }

    public static boolean isClearCache() {
        return clearCache;
    }
}
