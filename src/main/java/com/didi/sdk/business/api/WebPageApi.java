package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.onehybrid.container.FusionWebActivity;

/**
 * Opens web pages in the app's web page container.
 */
public final class WebPageApi {

    private static final WebPageApi INSTANCE = new WebPageApi();

    public static WebPageApi getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        FusionWebActivity.start(context, url);
    }
}
