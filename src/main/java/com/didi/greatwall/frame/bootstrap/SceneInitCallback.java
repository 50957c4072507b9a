/*
 * Handles the reply to a scene start request. It records the business code into the session's
 * report data and retries through the session on retryable codes. Otherwise the listener gets 0
 * for code 100000, or code 4 with a result object for failures, and any other code goes to the
 * session's handleError. The report data is sent through HttpReporter after every reply, including
 * replies that start a retry, and on transport failure it is sent with code -1.
 */
package com.didi.greatwall.frame.bootstrap;

import android.os.Bundle;

import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didi.greatwall.frame.http.HttpReporter;
import com.didi.greatwall.frame.http.StartSceneResponseData;
import com.didi.greatwall.component.ComponentListener;
import com.didichuxing.foundation.rpc.service.RpcCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class SceneInitCallback implements RpcCallback {

    final SceneSession outer;
    final ComponentListener callback;
    final Bundle bundle;

    SceneInitCallback(SceneSession outer, ComponentListener callback, Bundle bundle) {
        this.outer = outer;
        this.callback = callback;
        this.bundle = bundle;
    }


    @Override
    public void onSuccess(Object value) {
        handleResponse((GreatWallResponse<StartSceneResponseData>) value);
    }

    /**
     * For a null response the listener gets 4 with no result object, and the report is still sent.
     */
    public void handleResponse(GreatWallResponse<StartSceneResponseData> response) {
        StartSceneResponseData _data = null;
        outer.logger.info("init scene success,retryCount = " + outer.retryCount + ",value = " + response);
        if (null == response) {
            callback.onResult(4, null);
        } else {
            int httpCode = response.getHttpCode();
            StartSceneResponseData data = response.getData();
            // A response without data (an HTTP error without a parsed body) sets no code and
            // gives an empty "result".
            if (data != null) {
                outer.json.put("code", data.getCode());
            }
            // result wraps the body's code and msg as {"result": {"code", "msg"}} and accompanies
            // every code-4 answer given after a response arrives.
            JSONObject result = new JSONObject();
            try {
                JSONObject json = new JSONObject();
                if (data != null) {
                    json.put("code", data.getCode());
                    json.put("msg", data.getMsg());
                }
                result.put("result", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GreatWallHttp.HttpAction action = GreatWallHttp.fromHttpCode(httpCode);
            if (action == GreatWallHttp.HttpAction.SUCCESS) {
                // Without data, the branch below gives code 4.
                GreatWallHttp.HttpAction businessAction = data == null ? GreatWallHttp.HttpAction.SUCCESS : GreatWallHttp.fromBusinessCode(data.getCode());
                // Codes 100001 and 100003 skip the retry path whatever action they map to. They
                // land in the branch below and, not being 100000, go to handleError.
                if (businessAction != GreatWallHttp.HttpAction.SUCCESS && data.getCode() != 100003 && data.getCode() != 100001) {
                    // retryCount is incremented only for RETRY, and the retry is taken while the
                    // count is 0 or 1 before the increment.
                    if (businessAction == GreatWallHttp.HttpAction.RETRY && outer.retryCount++ < 2) {
                        outer.retry(bundle, callback);
                    } else {
                        if (null != callback) {
                            callback.onResult(4, result);
                        }
                    }
                } else {
                    _data = response.getData();
                    if (null != callback) {
                        if (_data == null) {
                            callback.onResult(4, result);
                        } else if (_data.getCode() == 100000) {
                            callback.onResult(0, null);
                        } else {
                            outer.handleError(bundle, callback, _data);
                        }
                    }
                }
            } else if (action == GreatWallHttp.HttpAction.RETRY && outer.retryCount++ < 2) {
                outer.retry(bundle, callback);
            } else {
                if (null != callback) {
                    callback.onResult(4, result);
                }
            }
        }
        // Runs after every branch, so a reply that starts a retry is reported as well as the final
        // one.
        HttpReporter.report(outer.json);
    }



    @Override
    public void onFailure(IOException e) {
        outer.logger.error("init scene onFailure",e);
        if (null != callback) {
            callback.onResult(4, null);
        }
        outer.json.put("code", -1);
        HttpReporter.report(outer.json);
    }
}
