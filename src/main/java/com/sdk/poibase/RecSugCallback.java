/*
 * Forwards RpcRecSug results and IOException failures to an optional ModelResultListener, first
 * storing the country id, country code, recommendation list and result field of a successful
 * result in RecPoiCache.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ModelResultListener;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

class RecSugCallback implements com.didichuxing.foundation.rpc.nineteeneshnrdvr.nineteenhugzgtdqj_2 {

    final PoiService owner;
    final ModelResultListener listener;

    RecSugCallback(PoiService owner, ModelResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        deliver((RpcRecSug) result);
    }

    public void deliver(RpcRecSug result) {
        // Caching runs before the listener is called and only for a non-null result; a null result
        // is still delivered.
        if (result != null) {
            RecPoiCache.put(result.countryId, result.countryCode, result.rec_poi_list, result.result);

        }
        if (listener != null) {
            listener.deliver(result);
        }
    }

    @Override
    public void onFailure(IOException e) {
        if (listener != null) {
            listener.onError(e);
        }
    }
}
