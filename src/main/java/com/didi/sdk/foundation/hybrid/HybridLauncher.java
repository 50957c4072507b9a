package com.didi.sdk.foundation.hybrid;

import android.content.Context;
import android.net.Uri;

import com.didi.onehybrid.container.FusionWebActivity;
import com.didi.sdk.business.api.HybridPageApi;
import com.didi.sdk.tools.utils.TextUtil;

/**
 * Opens an H5 page with its params (the "params" query parameter) in the web page container.
 */
public final class HybridLauncher {

    private HybridLauncher() {
    }

    public static void open(Context context, String url, HybridPageApi.PageParams params) {
        String param = params == null ? null : params.getParam();
        String page = TextUtil.isEmpty(param) ? url
                : Uri.parse(url).buildUpon().appendQueryParameter("params", param).build().toString();
        FusionWebActivity.start(context, page);
    }
}
