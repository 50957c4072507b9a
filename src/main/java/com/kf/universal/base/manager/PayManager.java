/*
 * Entry point that stores the params source and pay manager into the static holders, from which
 * other code reads them back.
 */
package com.kf.universal.base.manager;

import com.kf.universal.base.holder.ParamsSourceHolder;
import com.kf.universal.base.holder.PayManagerHolder;
import com.kf.universal.base.manager.PayCallbacks.ParamsSource;
import com.kf.universal.base.manager.PayCallbacks.PayManagerApi;
import com.kf.universal.base.util.Singletons;

public class PayManager {
    private PayManager() {
    }

    public static PayManager getInstance() {
        return Singletons.get(PayManager.class);
    }

    public void setParamsSource(ParamsSource source) {
        // The holder always receives a non-null adapter, even when source is null, so readers get
        // an empty token instead of a null source.
        ParamsSourceHolder.setParamsSource(new ParamsSourceAdapter(source));
    }

    public void registerManager(PayManagerApi manager) {
        PayManagerHolder.setPayManager(manager);
    }

}
