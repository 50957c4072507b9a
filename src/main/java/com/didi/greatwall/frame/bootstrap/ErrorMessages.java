/*
 * Builds the JSON error bodies handed to listeners, each holding one Chinese "msg" string: no
 * runnable component list, a network request error during execution, or some other error. A
 * JSONException from put is printed and the object is still returned, so callers always get a
 * non-null object.
 */
package com.didi.greatwall.frame.bootstrap;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorMessages {


    static JSONObject noComponentsMessage(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg", "无可执行的组件列表");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    static JSONObject networkErrorMessage(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg", "执行过程中，发生网络请求错误");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    static JSONObject otherErrorMessage(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg", "其他错误");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
