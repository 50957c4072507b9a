package com.didi.sdk.business.api;

import android.content.Context;
import android.provider.Settings;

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
        SystemPages.open(context, new android.content.Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
