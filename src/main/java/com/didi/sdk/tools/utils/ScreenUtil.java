/*
 * Reads the screen height in pixels from the display metrics of the context that
 * ContextProviderService holds.
 */
package com.didi.sdk.tools.utils;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Screen sizes.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenHeight() {
        return ContextProviderService.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
