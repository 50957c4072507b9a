/*
 * Delivers a successful result as RpcRecOperation, or a failure's IOException, to a
 * ModelResultListener when one was supplied.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ModelResultListener;
import com.sdk.poibase.model.recoperation.RpcRecOperation;

import java.io.IOException;

class RecOperationCallback implements com.didichuxing.foundation.rpc.nineteeneshnrdvr.nineteenhugzgtdqj_2 {

    final PoiService owner;
    final ModelResultListener listener;

    RecOperationCallback(PoiService owner, ModelResultListener listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast lets a null result through as null but throws on any other type.
        deliver((RpcRecOperation) result);
    }

    public void deliver(RpcRecOperation rpcRecOperationInfo) {
        if (listener != null) {
            listener.deliver(rpcRecOperationInfo);
        }
    }

    @Override
    public void onFailure(IOException e) {
        // With no listener, the error is discarded and nothing is logged.
        if (listener != null) {
            listener.onError(e);
        }
    }
}
