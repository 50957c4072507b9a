/*
 * Delivers RpcRecSug results and IOException failures the same way as RecSugCallback, but writes
 * nothing to RecPoiCache.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ModelResultListener;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

class RecSugPlainCallback implements com.didichuxing.foundation.rpc.nineteeneshnrdvr.nineteenhugzgtdqj_2 {
    final PoiService owner;
    final ModelResultListener listener;

    RecSugPlainCallback(PoiService owner,
                        ModelResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // A result of another type throws ClassCastException; null is passed on to the listener as
        // it is.
        deliver((RpcRecSug) result);
    }

    public void deliver(RpcRecSug result) {
        if (listener != null) {
            listener.deliver(result);
        }
    }

    @Override
    public void onFailure(IOException e) {
        // Errors reach the listener only when it is non-null.
        if (listener != null) {
            listener.onError(e);
        }
    }
}
