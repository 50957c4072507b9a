/*
 * Reports text as empty when it is null or has length zero.
 */
package com.didi.sdk.tools.utils;

/**
 * Text checks.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
