/*
 * Returns the Application registered with ContextProviderService as a Context; the result is null
 * until setApp has run.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * The application context.
 */
public final class AppContextApi {

    private static final AppContextApi INSTANCE = new AppContextApi();

    public static AppContextApi getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ContextProviderService.getInstance().getContext();
    }
}
