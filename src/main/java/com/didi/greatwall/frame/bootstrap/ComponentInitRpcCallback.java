/*
 * Handles the RPC reply to a component init request for a component session. HTTP and business
 * codes lead to one of three outcomes: a success delivered to the listener, another attempt
 * through the session's retry with the same context and params, or a finish with code 4. All
 * attempts share the session's retryCount, so retries stop once it has reached 2.
 */
package com.didi.greatwall.frame.bootstrap;

import android.content.Context;

import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didichuxing.foundation.rpc.service.RpcCallback;

import java.io.IOException;
import java.util.Map;

class ComponentInitRpcCallback implements RpcCallback {

    final ComponentLoader.ComponentSession loader;
    final Context context;
    final ComponentLoader.ComponentInitListener listener;
    final Map params;

    ComponentInitRpcCallback(ComponentLoader.ComponentSession loader, ComponentLoader.ComponentInitListener listener, Context context, Map params) {
        this.loader = loader;
        this.listener = listener;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onSuccess(Object value) {
        handleResponse((GreatWallResponse<ComponentInitResponse>) value);
    }

    /**
     * The HTTP code is checked first, and the business code in the body is consulted only when the
     * HTTP code maps to SUCCESS. Because && short-circuits, retryCount is incremented only when
     * the action is RETRY. With a count of 0 or 1 before the increment a retry happens; with 2 or
     * more the listener gets code 4.
     */
    public void handleResponse(GreatWallResponse<ComponentInitResponse> response) {
        loader.outer.logger.info("init component data onSuccess,value = " + response);
        try {
            int httpCode = response.getHttpCode();
            GreatWallHttp.HttpAction action = GreatWallHttp.fromHttpCode(httpCode);
            if (action == GreatWallHttp.HttpAction.SUCCESS) {
                ComponentInitResponse data = response.getData();
                GreatWallHttp.HttpAction businessAction = GreatWallHttp.fromBusinessCode(data.code);
                if (businessAction == GreatWallHttp.HttpAction.SUCCESS) {
                    listener.onSuccess(data);
                } else if (businessAction == GreatWallHttp.HttpAction.RETRY && loader.retryCount++ <2) {
                    loader.retry(context, params, listener);
                } else {
                    if (null != listener) {
                        listener.onFinish(4, null);
                    }
                }
            } else if (action == GreatWallHttp.HttpAction.RETRY && loader.retryCount++ <2) {
                loader.retry(context, params, listener);
            } else {
                if (null != listener) {
                    listener.onFinish(4, null);
                }
            }
        } catch (Exception e) {
            listener.onFinish(4, null);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IOException e) {
        loader.outer.logger.info("init component data onFailure,exception = " + e);
        if (null != listener) {
            listener.onFinish(4, null);
        }
    }
}
