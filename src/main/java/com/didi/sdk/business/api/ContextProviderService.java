/*
 * Holds the single Application given to setApp. getApp and getContext both return it, and both
 * give null until the app's start registers one.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

/**
 * Hands out the application that the app's start registered.
 */
public final class ContextProviderService {

    private static final ContextProviderService INSTANCE = new ContextProviderService();

    private Application app;

    private ContextProviderService() {
    }

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    /**
     * A second call replaces the earlier application for every later caller.
     */
    public void setApp(Application app) {
        this.app = app;
    }

    public Application getApp() {
        return app;
    }

    public Context getContext() {
        return app;
    }
}
