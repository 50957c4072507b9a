package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.didi.sdk.business.view.BaseRawActivity;

/**
 * The system's location switch.
 */
public final class LocationToggleApi {

    private static final LocationToggleApi INSTANCE = new LocationToggleApi();

    public static LocationToggleApi getInstance() {
        return INSTANCE;
    }

    /** Opens the system's location settings page; source names the caller, or null. */
    public void openLocationTogglePage(Context context, String source) {
        BaseRawActivity.startPage(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
