/*
 * Holds string constants that serve as toggle names and as config keys, in groups for
 * request-parameter control, cache age, IDC degrade and the JSON exception adapter; nothing here
 * reads or combines them.
 */
package com.didi.sdk.foundation.net.apollo

class NetApolloToggles {
    companion object{
        /**
         * 白名单配置
         */
        const val KFDRIVER_REQUEST_PARAMS_CONTROL_KEY_WHITE_CONFIG = "white_list_config";

        /**
         * 缓存最大时长
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_MAX_AGE = "cache_max_age";

        /**
         * IDC 服务降级
         */
        const val KFDRIVER_IDC_DEGRADE = "hhdriver_idc_degrade";

        /**
         * 请求参数的过滤和控制开关
         */
        const val KFDRIVER_REQUEST_PARAMS_CONTROL = "hhdriver_request_params_control";

        /**
         * Toggle name for the JSON exception adapter, whose per-type keys follow below.
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER = "hhdriver_json_exception_adapter";
        /**
         * Despite the BLACK_CONFIG name, the key value is just "config", unlike the white-list key
         * above.
         */
        const val KFDRIVER_REQUEST_PARAMS_CONTROL_KEY_BLACK_CONFIG = "config"

        /**
         * Each key below is a type name as a string, mostly in lower case.
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_DOUBLE = "double"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_INT = "int"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_FLOAT = "float"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_LONG = "long"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_SHORT = "short"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_STRING = "string"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_BOOLEAN = "boolean"
        /**
         * These four values differ only in letter case, so they are four distinct strings and not
         * aliases.
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JsonObject = "JsonObject"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JsonArray = "JsonArray"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JSONArray = "JSONArray"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JSONObject= "JSONObject"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_LIST = "list"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_SET = "set"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_MAP = "map"
    }
}
