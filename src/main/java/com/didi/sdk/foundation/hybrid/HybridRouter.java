package com.didi.sdk.foundation.hybrid;

import android.content.Context;

import com.didi.onehybrid.container.FusionWebActivity;

/**
 * Opens H5 pages in the web page container.
 */
public final class HybridRouter {

    private HybridRouter() {
    }

    public static void open(Context context, String url) {
        FusionWebActivity.start(context, url);
    }
}
