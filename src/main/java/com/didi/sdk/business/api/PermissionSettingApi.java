package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.didi.sdk.business.view.BaseRawActivity;

/**
 * The system's page of the app's permissions.
 */
public final class PermissionSettingApi {

    private static final PermissionSettingApi INSTANCE = new PermissionSettingApi();

    public static PermissionSettingApi getInstance() {
        return INSTANCE;
    }

    /** Opens the app-details page; permission names the one asked about, or is empty. */
    public void openPermissionSetting(Context context, String permission) {
        BaseRawActivity.startPage(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }
}
