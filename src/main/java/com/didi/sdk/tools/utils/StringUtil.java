/*
 * Compares strings null-safely: two nulls match, while a single null never matches.
 */
package com.didi.sdk.tools.utils;

/**
 * String checks.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
