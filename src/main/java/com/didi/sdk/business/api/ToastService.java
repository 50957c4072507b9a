package com.didi.sdk.business.api;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts: plain ones at the bottom, info ones in the middle of the screen.
 */
public final class ToastService {

    private static final ToastService INSTANCE = new ToastService();

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void show(String text) {
        Toast.makeText(ContextProviderService.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showInfo(String text) {
        Toast toast = Toast.makeText(ContextProviderService.getInstance().getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
