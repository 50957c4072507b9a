/*
 * Wraps another RpcCallback so that only the final outcome of a request reaches the delegate. A
 * request made through the loader is repeated on retryable HTTP codes, retryable business codes
 * and transport failures. Each retry calls loader.retry with the same context, params, listener
 * and this delegate, and all attempts share the loader's retryCount.
 */
package com.didi.greatwall.frame.bootstrap;

import android.content.Context;

import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didi.greatwall.component.ComponentResultListener;
import com.didichuxing.foundation.rpc.service.RpcCallback;

import java.io.IOException;
import java.util.Map;

class RetryCallback implements RpcCallback {


    final RpcCallback delegate;
    final ComponentLoader loader;
    final Context context;
    final Map params;
    final ComponentResultListener listener;


    RetryCallback(ComponentLoader loader, Context context, Map params, ComponentResultListener listener, RpcCallback delegate) {
        this.loader = loader;
        this.context = context;
        this.params = params;
        this.listener = listener;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object value) {
        handleResponse((GreatWallResponse<BaseData>) value);
    }

    /**
     * Any HTTP action other than RETRY, or RETRY once retryCount has reached 2, falls through to
     * reading the body. A retryable business code also uses up a retry. Every other non-success,
     * including an exception while reading the body, ends in delegate.onFailure with a null
     * exception.
     */
    public void handleResponse(GreatWallResponse<BaseData> response) {
        int httpCode = response.getHttpCode();
        GreatWallHttp.HttpAction action = GreatWallHttp.fromHttpCode(httpCode);
        if(action == GreatWallHttp.HttpAction.RETRY && loader.retryCount++ < 2){
            loader.retry(context, params,listener,delegate);
        }else{
            try {
                BaseData data = response.getData();
                GreatWallHttp.HttpAction businessAction=GreatWallHttp.fromBusinessCode(data.code);
                if(businessAction == GreatWallHttp.HttpAction.SUCCESS){
                    delegate.onSuccess(data);
                }else if(businessAction == GreatWallHttp.HttpAction.RETRY && loader.retryCount++ < 2){
                    loader.retry(context, params, listener, delegate);
                }else{
                    delegate.onFailure(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                delegate.onFailure(null);
            }
        }
    }

    @Override
    public void onFailure(IOException exception) {
        if (loader.retryCount++ < 2) {
            loader.retry(context, params, listener, delegate);
        } else {
            delegate.onFailure(exception);
        }
    }
}
