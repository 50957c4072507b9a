package com.didi.sdk.business.api;

import com.peltelin.stub.backend.DriverBackend;

/**
 * The driver's online state, kept by the backend.
 */
public final class OnlineApi {

    private static final OnlineApi INSTANCE = new OnlineApi();

    public static OnlineApi getInstance() {
        return INSTANCE;
    }

    public void goOnline() {
        DriverBackend.getInstance().goOnline();
    }
}
