/*
 * Emits SDK lifecycle events (init, relaunch, local and remote install, load) as key-value maps.
 * Each public method fills a fresh map, hands it first to the listener registered for the app id
 * through EventDispatcher, then passes the same map object to OmegaSDK.trackEvent. Because the
 * listener runs first on that same map, any entries it adds or changes are what the second call
 * receives.
 */
package com.didi.mait.sdk.track;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SdkEventTracker {

    /**
     * These are the same strings StatReporter builds from its own prefix, e.g. "tech_mait_sdk"
     * plus "_init".
     */
    public static final String EVENT_INIT = "tech_mait_sdk_init";
    public static final String EVENT_RELAUNCH = "tech_mait_sdk_relaunch";
    public static final String EVENT_LOCAL_INSTALL = "tech_mait_sdk_local_install";
    public static final String EVENT_REMOTE_INSTALL = "tech_mait_sdk_remote_install";
    public static final String EVENT_LOAD = "tech_mait_sdk_load";

    public static final String SDK_NAME = "tech_mait_sdk";

    /**
     * Keys of the event maps; each key appears only in the events that put it.
     */
    public static final String APP_ID = "app_id";
    public static final String URL = "url";
    public static final String APP_VERSION = "app_version";
    public static final String IS_LAST_APP_CRASH = "is_last_app_crash";
    public static final String IS_SUCCEED = "is_succeed";
    public static final String IS_MANDATORY = "is_mandatory";
    public static final String ASSETS_DIR = "assets_dir";
    public static final String ERROR_CODE = "error_code";
    public static final String OLD_CONFIG = "old_config";
    public static final String CUR_CONFIG = "cur_config";
    public static final String TIME_COST = "time_cost";
    public static final String ENV = "env";

    /**
     * Primitive arguments are boxed into the Object map, so listeners receive Boolean, Integer or
     * Long values rather than primitives.
     */
    public static void trackInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID, appId);
        params.put(APP_VERSION, appVersion);
        params.put(IS_LAST_APP_CRASH, isLastAppCrash);
        EventDispatcher.dispatchEvent(appId, EVENT_INIT, params);
        OmegaSDK.trackEvent(EVENT_INIT, params);
    }

    public static void trackLocalInstall(String appId,
                                         String assetsDir,
                                         boolean isLastAppCrash,
                                         BundleConfig oldConfig,
                                         BundleConfig curConfig,
                                         int errorCode,
                                         long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID, appId);
        params.put(ASSETS_DIR, assetsDir);
        params.put(IS_LAST_APP_CRASH, isLastAppCrash);
        params.put(ERROR_CODE, errorCode);
        // String.valueOf turns a null config into the text "null" instead of leaving the key out,
        // so both config keys are always present.
        params.put(OLD_CONFIG, String.valueOf(oldConfig));
        // With no new config, the current-config entry repeats the old one, so both entries read
        // the same.
        params.put(CUR_CONFIG, String.valueOf(curConfig != null ? curConfig : oldConfig));
        params.put(TIME_COST, timeCost);
        EventDispatcher.dispatchEvent(appId, EVENT_LOCAL_INSTALL, params);
        OmegaSDK.trackEvent(EVENT_LOCAL_INSTALL, params);
    }

    public static void trackRemoteInstall(String appId,
                                          String hostVersion,
                                          BundleConfig oldConfig,
                                          BundleConfig curConfig,
                                          int env,
                                          int retCode,
                                          long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID, appId);
        // The host version is stored under app_version, the key trackInit uses for its appVersion.
        params.put(APP_VERSION, hostVersion);
        params.put(ENV, env);
        params.put(ERROR_CODE, retCode);
        params.put(OLD_CONFIG, String.valueOf(oldConfig));
        params.put(CUR_CONFIG, String.valueOf(curConfig != null ? curConfig : oldConfig));
        // With no new config the mandatory flag is false; otherwise it copies
        // curConfig.isMandatory.
        params.put(IS_MANDATORY, curConfig != null ? curConfig.isMandatory : false);
        params.put(TIME_COST, timeCost);
        EventDispatcher.dispatchEvent(appId, EVENT_REMOTE_INSTALL, params);
        OmegaSDK.trackEvent(EVENT_REMOTE_INSTALL, params);
    }

    public static void trackLoad(String appId,
                                 String url,
                                 boolean isLastAppCrash,
                                 boolean isSucceed,
                                 long timeCost) {
        // A null or empty url drops the event entirely: neither the listener nor OmegaSDK is
        // called.
        if (TextUtils.isEmpty(url)) return;
        Map<String, Object> params = new HashMap<>();
        params.put(APP_ID, appId);
        params.put(URL, url);
        params.put(IS_LAST_APP_CRASH, isLastAppCrash);
        params.put(IS_SUCCEED, isSucceed);
        params.put(TIME_COST, timeCost);
        EventDispatcher.dispatchEvent(appId, EVENT_LOAD, params);
        OmegaSDK.trackEvent(EVENT_LOAD, params);
    }

    public static void trackRelaunch(String appId) {
        Map<String, Object> params = new HashMap<>();
        // Relaunch carries only the app id, which is also the listener lookup key.
        params.put(APP_ID, appId);
        EventDispatcher.dispatchEvent(appId, EVENT_RELAUNCH, params);
        OmegaSDK.trackEvent(EVENT_RELAUNCH, params);
    }
}
