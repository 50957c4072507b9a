/*
 * Stand-in for the map SDK's navigation settings (not here): records each scene it was opened for.
 */
package com.didi.map.setting.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class NavigationSettingHelper {

    private static NavigationSettingHelper instance;

    private final List<Integer> openedScenes = new ArrayList<>();

    private NavigationSettingHelper() {
    }

    public static synchronized NavigationSettingHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NavigationSettingHelper();
        }
        return instance;
    }

    public void openNavigationSetting(Context context, int scene) {
        openedScenes.add(scene);
    }

    public List<Integer> getOpenedScenes() {
        return openedScenes;
    }
}
