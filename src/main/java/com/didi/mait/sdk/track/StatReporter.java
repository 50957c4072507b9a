/*
 * Builds statistics reports for SDK lifecycle steps and posts them as JSON over HTTP through
 * HttpRequester. Each report method collects event-specific attributes into a map, serializes it
 * to a JSON string with toJson, and nests that string under the attrs key of a common envelope
 * from buildParams, which carries tracker name, user agent, OS type and event name. The envelope
 * goes to getStatUrl with headers from buildHeaders. Every report method takes env and threads it
 * into these helpers, yet they return the same constants for any env.
 */
package com.didi.mait.sdk.track;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.http.HttpRequester;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class StatReporter {
    public static final String STAR_BASE_URL = "https://tracking.example";
    private static final String STAT_URL_SECONDARY = "https://tracking.example/golden/stat";
    /**
     * The endpoint getStatUrl returns, and so the one every report posts to.
     */
    private static final String STAT_URL = "https://tracking.example/golden/stat";
    public static final String BASE_URL = "https://tracking.example";
    public static final String TRACKER_NAME = "mait_tracker";
    public static final String DEFAULT_TRACKER_NAME = "mait_tracker";

    /**
     * Event names are this prefix plus a suffix, e.g. SDK_NAME + "_init" gives
     * "tech_mait_sdk_init".
     */
    private static final String SDK_NAME = "tech_mait_sdk";
    private static final String EVENT_INIT = SDK_NAME + "_init";
    private static final String EVENT_LOCAL_INSTALL = SDK_NAME + "_local_install";
    private static final String EVENT_REMOTE_INSTALL = SDK_NAME + "_remote_install";
    private static final String EVENT_CUR_CONFIG = SDK_NAME + "_cur_config";
    private static final String EVENT_LOAD = SDK_NAME + "_load";
    private static final String EVENT_MODULE_INSTALL = SDK_NAME + "_module_install";
    private static final String EVENT_MODULE_DOWNLOAD = SDK_NAME + "_module_download";
    private static final String EVENT_MODULE_CANCEL_INSTALL = SDK_NAME + "_module_cancel_install";
    private static final String EVENT_REMOTE_DOWNLOAD = SDK_NAME + "_remote_download";

    /**
     * Keys inside the attrs JSON, except URL, which reportLoad puts on the outer envelope.
     */
    private static final String STATUS_KEY = "status";
    private static final String APP_ID = "app_id";
    private static final String NATIVE_VERSION = "native_version";
    private static final String STATIC_VERSION = "static_version";
    private static final String MODULE_VERSION = "module_version";
    private static final String MODULE_ID = "module_id";
    private static final String MODULES = "modules";
    private static final String URL = "url";
    /**
     * Keys of the outer envelope written by buildParams.
     */
    private static final String EVENT_KEY = "e";
    private static final String ATTRS = "attrs";
    private static final String PACKAGE_NAME = "pn";
    private static final String UA = "ua";
    private static final String OS_TYPE = "ot";

    /**
     * Used by reports that derive success from a null check or a boolean; other reports send the
     * caller's code unchanged.
     */
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_FAILURE = -1;

    /**
     * A new Gson is made per call; any exception during serialization yields "", so the report is
     * still built and posted with attrs set to an empty string instead of the call failing.
     */
    private static String toJson(Object obj) {
        String str = "";
        try {
            Gson gson = new Gson();
            str = gson.toJson(obj);
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * referer comes from getBaseUrl, which ignores env, so every report carries the same two
     * header values.
     */
    private static Map<String, String> buildHeaders(int env) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", getBaseUrl(env));
        return headers;
    }

    /**
     * Mait.userAgent is read on each call, so a value set later shows up in later reports; callers
     * add ATTRS, and reportLoad also URL, after this returns.
     */
    private static Map<String, Object> buildParams(String event, int env) {
        Map<String, Object> params = new HashMap<>();
        params.put(PACKAGE_NAME, getTrackerName(env));
        params.put(UA, Mait.userAgent);
        params.put(OS_TYPE, "android");
        params.put(EVENT_KEY, event);
        return params;
    }

    /**
     * Joins modules as id:version pairs with commas, e.g. module 3 at "1.0" and module 7 at "2.1"
     * give "3:1.0,7:2.1," before the last comma is cut.
     */
    public static String modulesToString(BundleConfig config) {
        String versions = "";
        if (config != null && config.modules != null) {
            for (BundleConfig.Module module : config.modules) {
                versions += module.id + ":" + module.version + ",";
            }
        }
        // A null config, null module list or empty list leaves the string empty and skips the
        // substring, since cutting one character from "" would throw; otherwise the trailing comma
        // is removed, giving "3:1.0,7:2.1".
        return !TextUtils.isEmpty(versions) ? versions.substring(0, versions.length() - 1)
                : versions;
    }

    // Each report is only sent when attrUploadState is 1
    public static void reportInit(String sdkAppId, String hostVersion,
                                  int attrUploadState, int env) {
        // Init carries only the app id and host version; there is no status field.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(APP_ID, sdkAppId);
        attrs.put(NATIVE_VERSION, hostVersion);
        String str = toJson(attrs);
        Map<String, Object> params = buildParams(EVENT_INIT, env);
        params.put(ATTRS, str);
        if (attrUploadState == 1) {
            Map<String, String> headers = buildHeaders(env);
            HttpRequester.post(getStatUrl(env), headers, params, null);
        }
    }

    public static void reportLocalInstall(String sdkAppId, String hostVersion, BundleConfig oldConfig,
                                          BundleConfig config, int code,
                                          int attrUploadState, int env) {
        // Codes -100 and -101 end the call before anything is built, so those outcomes are never
        // reported.
        if (code == -100 || code == -101) {
            return;
        }
        // When present, the new config replaces oldConfig, so the reported version is config's,
        // then oldConfig's, then "" when both are null.
        if (config != null) {
            oldConfig = config;
        }

        String version = oldConfig != null ? oldConfig.version : "";
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(APP_ID, sdkAppId);
        attrs.put(NATIVE_VERSION, hostVersion);
        attrs.put(STATIC_VERSION, version);
        // The caller's code is sent as the status as is, not mapped to STATUS_SUCCESS or
        // STATUS_FAILURE.
        attrs.put(STATUS_KEY, code);
        String str = toJson(attrs);
        Map<String, Object> params = buildParams(EVENT_LOCAL_INSTALL, env);
        params.put(ATTRS, str);
        if (attrUploadState == 1) {
            Map<String, String> headers = buildHeaders(env);
            HttpRequester.post(getStatUrl(env), headers, params, null);
        }
    }

    public static void reportRemoteDownload(String sdkAppId, String hostVersion,
                                            BundleConfig config, int attrUploadState, int env) {
        // Success here means only that a config object was supplied: null gives -1, anything else
        // 0.
        int status = config != null ? STATUS_SUCCESS : STATUS_FAILURE;
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(APP_ID, sdkAppId);
        attrs.put(NATIVE_VERSION, hostVersion);
        attrs.put(STATIC_VERSION, config != null ? config.version : "");
        // Empty when config or its modules are missing, see modulesToString.
        attrs.put(MODULES, modulesToString(config));
        attrs.put(STATUS_KEY, status);
        String str = toJson(attrs);
        Map<String, Object> params = buildParams(EVENT_REMOTE_DOWNLOAD, env);
        params.put(ATTRS, str);
        if (attrUploadState == 1) {
            Map<String, String> headers = buildHeaders(env);
            HttpRequester.post(getStatUrl(env), headers, params, null);
        }
    }

    public static void reportRemoteInstall(String sdkAppId, String hostVersion, BundleConfig oldConfig,
                                           BundleConfig config, int code,
                                           int attrUploadState,
                                           int env) {
        // Code -121 ends the call before anything is built, so that outcome is never reported.
        if (code == -121) {
            return;
        }
        // Same config-over-oldConfig choice as in reportLocalInstall; here the chosen config also
        // supplies the modules string.
        if (config != null) {
            oldConfig = config;
        }

        String version = oldConfig != null ? oldConfig.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(APP_ID, sdkAppId);
        attrs.put(NATIVE_VERSION, hostVersion);
        attrs.put(STATIC_VERSION, version);
        attrs.put(MODULES, modulesToString(oldConfig));
        attrs.put(STATUS_KEY, code);
        String str = toJson(attrs);
        Map<String, Object> params = buildParams(EVENT_REMOTE_INSTALL, env);
        params.put(ATTRS, str);
        if (attrUploadState != 1) {
            return;
        }
        Map<String, String> headers = buildHeaders(env);
        HttpRequester.post(getStatUrl(env), headers, params, null);
    }

    public static void reportCurConfig(String sdkAppId, String hostVersion, BundleConfig config,
                                       int attrUploadState, int env) {
        // Reports only the version of the given config, or "" when it is null.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(APP_ID, sdkAppId);
        attrs.put(NATIVE_VERSION, hostVersion);
        attrs.put(STATIC_VERSION, config != null ? config.version : "");
        String str = toJson(attrs);
        Map<String, Object> params = buildParams(EVENT_CUR_CONFIG, env);
        params.put(ATTRS, str);
        if (attrUploadState == 1) {
            Map<String, String> headers = buildHeaders(env);
            HttpRequester.post(getStatUrl(env), headers, params, null);
        }
    }

    public static void reportLoad(String sdkAppId, String hostVersion, BundleConfig config, String bundleUrl,
                                  BundleConfig.Module module, int attrUploadState, int env) {
        // Status reflects only whether a module was supplied, not whether config is present.
        int status = module != null ? STATUS_SUCCESS : STATUS_FAILURE;
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(APP_ID, sdkAppId);
        attrs.put(NATIVE_VERSION, hostVersion);
        attrs.put(STATIC_VERSION, config != null ? config.version : "");
        // A missing module gives id 0L and version "", so both keys are always present.
        attrs.put(MODULE_ID, module != null ? module.id : 0L);
        attrs.put(MODULE_VERSION, module != null ? module.version : "");
        attrs.put(STATUS_KEY, status);
        String str = toJson(attrs);
        Map<String, Object> params = buildParams(EVENT_LOAD, env);
        // The bundle URL sits at the top level of the envelope beside attrs, not inside the JSON
        // string.
        params.put(URL, bundleUrl);
        params.put(ATTRS, str);
        if (attrUploadState == 1) {
            Map<String, String> headers = buildHeaders(env);
            HttpRequester.post(getStatUrl(env), headers, params, null);
        }
    }

    public static void reportModuleInstall(String sdkAppId, String hostVersion,
                                           BundleConfig config, BundleConfig.Module module,
                                           int status, int attrUploadState, int env) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(APP_ID, sdkAppId);
        attrs.put(NATIVE_VERSION, hostVersion);
        attrs.put(STATIC_VERSION, config != null ? config.version : "");
        attrs.put(MODULE_ID, module != null ? module.id : 0L);
        attrs.put(MODULE_VERSION, module != null ? module.version : "");
        // The status is the caller's value as given, not derived from the module or config.
        attrs.put(STATUS_KEY, status);
        String str = toJson(attrs);
        Map<String, Object> params = buildParams(EVENT_MODULE_INSTALL, env);
        params.put(ATTRS, str);
        if (attrUploadState == 1) {
            Map<String, String> headers = buildHeaders(env);
            HttpRequester.post(getStatUrl(env), headers, params, null);
        }
    }

    public static void reportModuleDownload(String sdkAppId, String hostVersion, String version,
                                            BundleConfig.Module module, boolean isOk, int attrUploadState,
                                            int env) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(APP_ID, sdkAppId);
        attrs.put(NATIVE_VERSION, hostVersion);
        // The static version arrives as a plain string and is used as given, with no "" fallback
        // as the other reports apply to a null config.
        attrs.put(STATIC_VERSION, version);
        attrs.put(MODULE_ID, module != null ? module.id : 0L);
        attrs.put(MODULE_VERSION, module != null ? module.version : "");
        // isOk true maps to 0, false to -1.
        attrs.put(STATUS_KEY, isOk ? STATUS_SUCCESS : STATUS_FAILURE);
        String str = toJson(attrs);
        Map<String, Object> params = buildParams(EVENT_MODULE_DOWNLOAD, env);
        params.put(ATTRS, str);
        if (attrUploadState == 1) {
            Map<String, String> headers = buildHeaders(env);
            HttpRequester.post(getStatUrl(env), headers, params, null);
        }
    }

    public static void reportModuleCancelInstall(String sdkAppId, String hostVersion,
                                                 BundleConfig config, BundleConfig.Module module,
                                                 int attrUploadState,
                                                 int env) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(APP_ID, sdkAppId);
        attrs.put(NATIVE_VERSION, hostVersion);
        attrs.put(STATIC_VERSION, config != null ? config.version : "");
        attrs.put(MODULE_ID, module != null ? module.id : 0L);
        attrs.put(MODULE_VERSION, module != null ? module.version : "");
        // Cancel reports carry no status key, only versions and module identity.
        String str = toJson(attrs);
        Map<String, Object> params = buildParams(EVENT_MODULE_CANCEL_INSTALL, env);
        params.put(ATTRS, str);
        if (attrUploadState == 1) {
            Map<String, String> headers = buildHeaders(env);
            HttpRequester.post(getStatUrl(env), headers, params, null);
        }
    }

    /**
     * env is accepted but not consulted; every environment gets BASE_URL.
     */
    private static String getBaseUrl(int env) {
        return BASE_URL;
    }

    /**
     * Returns TRACKER_NAME for every env; it fills the pn envelope key.
     */
    private static String getTrackerName(int env) {
        return TRACKER_NAME;
    }

    /**
     * Returns STAT_URL for every env, so all reports share one endpoint.
     */
    private static String getStatUrl(int env) {
        return STAT_URL;
    }
}
