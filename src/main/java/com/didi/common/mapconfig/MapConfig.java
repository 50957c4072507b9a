/*
 * Chooses which MapVendor a host app uses, based on the application's package name, and reads
 * Apollo toggles that switch map-related features. selectVendor checks the package against a fixed
 * list of names. Some entries always return a fixed vendor, and others let a toggle decide. Any
 * package not on the list keeps the vendor the caller passed in. The remaining methods each read
 * one toggle on every call and keep no state between calls.
 */
package com.didi.common.mapconfig;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExpEntity;

public class MapConfig {

    /**
     * Package names that selectVendor and isHawaiiGoogleTileEnabled compare for exact equality
     * against the running application's package name.
     */
    private static final String PACKAGE_PAX = "com.app99.pax";
    private static final String PACKAGE_DRIVER_99 = "com.app99.driver";
    private static final String PACKAGE_GSUI_TW = "com.sdu.didi.gsui.tw";
    private static final String PACKAGE_DEMO = "com.didichuxing.map.maprouter.demo";
    private static final String PACKAGE_GSUI_JP = "com.sdu.didi.gsui.jp";

    private static final String PACKAGE_GSUI_HK = "com.sdu.didi.gsui.hk";
    private static final String PACKAGE_DEMO_HK = "com.didichuxing.map.maprouter.demo.hk";
    private static final String PACKAGE_RIDER = "com.huaxiaozhu.rider";

    private static final String PACKAGE_DRIVER = "com.huaxiaozhu.driver";
    private static final String PACKAGE_DEMO_TW = "com.didichuxing.map.maprouter.demo.tw";

    private static final String PACKAGE_DEMO_JP = "com.didichuxing.map.maprouter.demo.jp";

    private static final String PACKAGE_DRIVER_GLOBAL = "com.didiglobal.driver";

    private static final String PACKAGE_DRIVER_AU = "com.didiglobal.driver.au";

    private static final String PACKAGE_DEMO_GLOBAL = "com.didichuxing.map.maprouter.demo.global";


    private static final String PACKAGE_PROVIDER = "com.didichuxing.provider";

    private static final String TENCENT = "tencent";
    private static final String DIDI = "didi";
    private static final String DIDIGLOBAL = "didiglobal";

    private static final String PACKAGE_SHARETRACK = "com.didi.sharetrack";

    /**
     * Toggle names passed to Apollo.getToggle by the methods below.
     */
    private static final String MAPTYPE_TOGGLE_KEY = "didimap_android_map_type_toggle";
    private static final String MAP_TYPE_KEY = "map_type";

    private static final String SOFA_DRIVER_MAP_KEY = "sofa_driver_didi_map";

    private static final String NEW_MAPTYPE_TOGGLE_KEY = "didimap_android_new_map_type_toggle";

    private static final String PSGER_NEW_MAPTYPE_TOGGLE_KEY = "didimap_android_psger_new_maptype_toggle";

    private static final String PASSENGER_MAPTYPE_TOGGLE_KEY = "didimap_android_passenger_maptype_toggle";


    private static final String NAVI_FEATURE_TOGGLE_KEY = "didimap_android_hwi_navi_feature_toggle";
    /**
     * Name of a parameter read from the navigation-feature toggle's experiment, not a toggle name
     * itself.
     */
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String NAVI_BOBAO_TOGGLE_KEY = "didimap_android_hwi_navi_bobao_toggle";

    private static final String HAWAII_GOOGLE_TILE_TOGGLE_KEY = "hawaii_show_google_tile_toggle";

    /**
     * Returns true unconditionally.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * Walks the if/else chain in order, and the first package match decides the result. A match
     * whose branch returns nothing falls through to the final line, which returns sdkVendor.
     */
    public static MapVendor selectVendor(MapVendor sdkVendor, Context context) {
        // Stays empty when there is no context. No name then matches, indexOf gives -1, and the
        // caller's sdkVendor is returned.
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        // For the rider package, GOOGLE stays GOOGLE and every other requested vendor, including
        // DMAP_ONLY, becomes DIDI.
        if (packageName.equals(PACKAGE_RIDER)) {
            if (sdkVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (sdkVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }
        } else if (packageName.equals(PACKAGE_DRIVER)) {
            // For the driver package, the toggle alone decides: enabled gives TENCENT and disabled
            // gives DIDI, whatever sdkVendor was.
            IExpEntity entity = Apollo.getToggle(NEW_MAPTYPE_TOGGLE_KEY);
            if (entity.isEnabled()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (PACKAGE_PROVIDER.equals(packageName)) {
            // Overrides only when the toggle is enabled. When it is disabled, control falls
            // through and sdkVendor is returned.
            IExpEntity entity = Apollo.getToggle(SOFA_DRIVER_MAP_KEY);
            if (entity.isEnabled()) {
                return MapVendor.DIDI;
            }
        } else if (PACKAGE_PAX.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (PACKAGE_DRIVER_99.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (PACKAGE_GSUI_TW.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (PACKAGE_DEMO.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (PACKAGE_GSUI_JP.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (PACKAGE_GSUI_HK.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (PACKAGE_DEMO.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (PACKAGE_DEMO_TW.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (PACKAGE_DEMO_JP.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (PACKAGE_DEMO_HK.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (PACKAGE_DRIVER_GLOBAL.equals(packageName)) {
            return MapVendor.GOOGLE;
        }else if (PACKAGE_DEMO_GLOBAL.equals(packageName)) {
            return MapVendor.GOOGLE;
        }else if (PACKAGE_DRIVER_AU.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(DIDIGLOBAL) > 0) {
            return MapVendor.GOOGLE;
        } else if (PACKAGE_SHARETRACK.equals(packageName)) {
            return MapVendor.DIDI;
        }
        // Reached for unlisted packages and for the provider package when its toggle is off.
        return sdkVendor;
    }

    /**
     * Asks Apollo again on every call, so the result follows toggle changes at runtime.
     */
    public static boolean isMapTypeToggleOn() {
        IExpEntity toggle = Apollo.getToggle(MAPTYPE_TOGGLE_KEY);
        return toggle.isEnabled();
    }

    /**
     * @return 开关打开时返回NAVI_FEATURE参数，否则返回空字符串
     */
    public static String getNaviFeature() {
        IExpEntity expEntityNaviFeature = Apollo.getToggle(NAVI_FEATURE_TOGGLE_KEY);
        if (expEntityNaviFeature.isEnabled()) {
            // The parameter falls back to an empty string.
            return expEntityNaviFeature.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }else{
            return "";
        }
    }

    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // A null context gives false before any toggle lookup.
        if(context == null) {
            return false;
        }
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        if (packageName.equals(PACKAGE_RIDER)) {
            // Only the rider package consults the toggle, and every other package gets false.
            IExpEntity expEntity = Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE_KEY, true);
            return expEntity.isEnabled();
        } else {
            return false;
        }
    }
}
