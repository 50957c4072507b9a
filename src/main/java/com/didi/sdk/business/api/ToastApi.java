/*
 * Shows a short toast of a string resource through the registered application context, so
 * ContextProviderService.setApp must have run first.
 */
package com.didi.sdk.business.api;

import android.widget.Toast;

/**
 * Short messages to the driver.
 */
public final class ToastApi {

    private static final ToastApi INSTANCE = new ToastApi();

    public static ToastApi getInstance() {
        return INSTANCE;
    }

    public void showToast(int resId) {
        Toast.makeText(ContextProviderService.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
