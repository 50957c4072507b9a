/*
 * Relays each successful response, cast to HttpResultBase, or each IOException to a
 * ModelResultListener that may be null.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ModelResultListener;

import java.io.IOException;

class HttpResultBaseCallback implements com.didichuxing.foundation.rpc.nineteeneshnrdvr.nineteenhugzgtdqj_2 {
    final PoiService owner;
    final ModelResultListener listener;

    HttpResultBaseCallback(PoiService owner, ModelResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // A result of another type fails the cast with ClassCastException before deliver runs;
        // null passes through.
        deliver((HttpResultBase) result);
    }

    public void deliver(HttpResultBase result) {
        if (listener != null) {
            listener.deliver(result);
        }
    }

    @Override
    public void onFailure(IOException e) {
        // Failures are reported only when a listener was given; otherwise they are ignored.
        if (listener != null) {
            listener.onError(e);
        }
    }
}
