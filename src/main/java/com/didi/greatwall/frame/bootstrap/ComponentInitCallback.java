/*
 * Callback for a component init request: a success carries the parsed response, while a finish
 * carries a code and error JSON.
 */
package com.didi.greatwall.frame.bootstrap;

import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

public interface ComponentInitCallback {
    void onSuccess(ComponentInitResponse response);

    void onFinish(int code, JSONObject error);
}
