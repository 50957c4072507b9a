package com.didi.sdk.tools.utils;

import android.app.Activity;

/**
 * Activity checks.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /** True for no activity, or one that is finishing or gone. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
