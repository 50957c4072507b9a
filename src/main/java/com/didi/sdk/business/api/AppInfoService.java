package com.didi.sdk.business.api;

import com.peltelin.driver.AppConstants;

/**
 * Facts about the app.
 */
public final class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    /** The business line the app serves. */
    public Integer getBizType() {
        return AppConstants.productLineCode;
    }
}
