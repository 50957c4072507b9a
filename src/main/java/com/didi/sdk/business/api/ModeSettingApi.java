/*
 * Opens ModeSettingsActivity from the application context registered with ContextProviderService,
 * not from an activity of the caller.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.modesettings.ModeSettingsActivity;

/**
 * The listening-mode settings.
 */
public final class ModeSettingApi {

    private static final ModeSettingApi INSTANCE = new ModeSettingApi();

    public static ModeSettingApi getInstance() {
        return INSTANCE;
    }

    public void openModeSetting() {
        ModeSettingsActivity.start(ContextProviderService.getInstance().getContext());
    }
}
