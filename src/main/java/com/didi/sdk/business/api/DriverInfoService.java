package com.didi.sdk.business.api;

import com.peltelin.stub.signin.SignIn;

/**
 * The signed-in driver.
 */
public final class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    /** The driver's uid, or null when signed out. */
    public String getUid() {
        return SignIn.getInstance().getUid();
    }
}
