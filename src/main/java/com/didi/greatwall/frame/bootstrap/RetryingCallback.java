/*
 * Handles the reply to a loader request and reloads through the loader on transient failures. A
 * RETRY status or an I/O failure reloads with the same listener and params while the loader's
 * shared retry count allows it. A SUCCESS status with a SUCCESS data code reports result 0, with a
 * JSON object holding every entry of the loader's results map. Any other outcome reports 4 with no
 * data.
 */
package com.didi.greatwall.frame.bootstrap;

import com.didi.greatwall.api.ComponentListener;
import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallHttp.HttpAction;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didichuxing.foundation.rpc.RpcManager.RpcCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class RetryingCallback implements RpcCallback {

    final ComponentLoader loader;

    final ComponentListener listener;

    final JSONObject params;

    RetryingCallback(ComponentLoader loader, ComponentListener listener, JSONObject params) {
        this.loader = loader;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onSuccess(Object result) {
        handleResponse((GreatWallResponse<BaseData>) result);
    }

    public void handleResponse(GreatWallResponse<BaseData> response) {
        HttpAction action = GreatWallHttp.parseStatus(response.getStatus());
        // retryCount is compared before it is incremented, so the values 0, 1 and 2 pass. Starting
        // from 0, that gives three reloads, and the fourth transient failure is reported as 4.
        if (action == HttpAction.RETRY && loader.retryCount++ <= 2) {
            loader.load(listener, params);
            return;
        }
        if (action == HttpAction.SUCCESS) {
            BaseData value = response.getData();
            if (value == null && listener != null) {
                listener.onResult(4, null);
            }
            if (value != null && listener != null) {
                HttpAction valueAction = GreatWallHttp.parseCode(value.code);
                if (valueAction == HttpAction.SUCCESS) {
                    try {
                        JSONObject params = new JSONObject();
                        // Each key is a component name mapped to that component's extras, as
                        // stored by ComponentSyncCallback.
                        for (String key : loader.results.keySet()) {
                            params.put(key, loader.results.get(key));
                        }
                        listener.onResult(0, params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onResult(4, null);
                    }
                } else {
                    listener.onResult(4, null);
                }
            }
        } else {
            listener.onResult(4, null);
        }
    }

    @Override
    public void onFailure(IOException exception) {
        if (loader.retryCount++ <= 2) {
            loader.load(listener, params);
        } else {
            listener.onResult(4, null);
        }
    }
}
