package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Business actions of the app.
 */
public final class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    /** Opens a url in the app's web page container. */
    public void openUrl(Context context, String url) {
        WebPageApi.getInstance().openUrl(context, url);
    }
}
