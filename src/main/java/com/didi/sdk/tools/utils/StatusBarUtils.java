package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Status bar colour and icon style.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * @param lightContent true for light icons and text (on a dark bar), false for dark ones
     */
    public static void setStatusBarColor(Activity activity, int color, boolean lightContent) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(lightContent ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
