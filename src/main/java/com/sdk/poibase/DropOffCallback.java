/*
 * Adapts success and IOException failure callbacks to an optional ModelResultListener, casting
 * each successful result to DropOffPointInfo before it is delivered.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ModelResultListener;
import com.sdk.poibase.model.dropoff.DropOffPointInfo;

import java.io.IOException;

class DropOffCallback implements com.didichuxing.foundation.rpc.nineteeneshnrdvr.nineteenhugzgtdqj_2 {

    final PoiService owner;
    final ModelResultListener listener;

    DropOffCallback(PoiService owner, ModelResultListener listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // Any other non-null result type throws ClassCastException here, while a null result
        // reaches deliver unchanged.
        deliver((DropOffPointInfo) result);
    }

    public void deliver(DropOffPointInfo dropOffInfo) {
        // With a null listener, results and failures are dropped without effect.
        if (listener != null) {
            listener.deliver(dropOffInfo);
        }
    }

    @Override
    public void onFailure(IOException e) {
        if (listener != null) {
            listener.onError(e);
        }
    }
}
