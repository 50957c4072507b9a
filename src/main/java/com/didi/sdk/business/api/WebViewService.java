package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Opens web pages in the app's web page container.
 */
public final class WebViewService {

    private static final WebViewService INSTANCE = new WebViewService();

    public static WebViewService getInstance() {
        return INSTANCE;
    }

    public void openWebPage(Context context, String url) {
        WebPageApi.getInstance().openUrl(context, url);
    }
}
