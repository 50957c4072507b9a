/*
 * Casts a successful result to ParkLineInfo and hands it, or an IOException on failure, to an
 * optional ModelResultListener.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ModelResultListener;
import com.sdk.poibase.model.parkline.ParkLineInfo;

import java.io.IOException;

class ParkLineCallback implements com.didichuxing.foundation.rpc.nineteeneshnrdvr.nineteenhugzgtdqj_2 {

    final PoiService owner;
    final ModelResultListener listener;

    ParkLineCallback(PoiService owner, ModelResultListener listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a ParkLineInfo throws ClassCastException here, so the listener is
        // never called for it.
        deliver((ParkLineInfo) result);
    }

    public void deliver(ParkLineInfo parkLineInfo) {
        if (listener != null) {
            listener.deliver(parkLineInfo);
        }
    }

    @Override
    public void onFailure(IOException e) {
        // A null listener silently swallows the failure.
        if (listener != null) {
            listener.onError(e);
        }
    }
}
