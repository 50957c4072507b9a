/*
 * Reads the package name from the registered application, so calling it before
 * ContextProviderService.setApp throws NullPointerException.
 */
package com.didi.sdk.business.api;

/**
 * Facts about the installed app.
 */
public final class AppInfoApi {

    private static final AppInfoApi INSTANCE = new AppInfoApi();

    public static AppInfoApi getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        return ContextProviderService.getInstance().getContext().getPackageName();
    }
}
