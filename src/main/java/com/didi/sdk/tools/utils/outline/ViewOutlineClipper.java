/*
 * Clips a view's drawing to its outline, using an outline provider built from the given corner
 * radius.
 */
package com.didi.sdk.tools.utils.outline;

import android.os.Build;
import android.view.View;

public class ViewOutlineClipper {

    private final View view;

    public static void applyOutline(View view, float radius) {
        new ViewOutlineClipper(view).applyOutline(radius);
    }

    public ViewOutlineClipper(View view) {
        this.view = view;
    }

    public void applyOutline(float radius) {
        // Outline clipping needs API 21, so older versions leave the view unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setClipToOutline(true);
            view.setOutlineProvider(new OutlineProvider(radius));
        }
    }
}
