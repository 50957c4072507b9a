/*
 * Receives the end result of a scene run, reports it, and answers the request's listener. On code
 * 0 the listener gets the collected per-key results as one JSON object; otherwise it gets the
 * given error or a network error message. The session's finish is called after the listener in
 * every path that does not throw.
 */
package com.didi.greatwall.frame.bootstrap;

import com.didi.greatwall.frame.http.HttpReporter;
import com.didi.greatwall.component.ComponentListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SceneFinishCallback implements ComponentListener {

    final RequestCallback callback;

    SceneFinishCallback(RequestCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onResult(int code, JSONObject value) {
        // Copying outer.params keeps the keys added for the report out of the session's own map.
        Map<String, Object> params = new HashMap<>(callback.outer.params);
        params.put("cmd", "CITGRP");
        params.put("code", value == null ? null : value.opt("code"));
        params.put("compId", callback.outer.compId);
        HttpReporter.report(params);
        if (code == 0) {
            try {
                JSONObject json = new JSONObject();
                for (String key : callback.outer.results.keySet()) {
                    json.put(key, callback.outer.results.get(key));
                }
                callback.listener.onResult(0, json);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.listener.onResult(4, ErrorMessages.otherErrorMessage(callback.outer.context));
            }
        } else {
            callback.listener.onResult(code, value == null ? ErrorMessages.networkErrorMessage(callback.outer.context) : value);
        }
        callback.outer.finish();
    }
}
