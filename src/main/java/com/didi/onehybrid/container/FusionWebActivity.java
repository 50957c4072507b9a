/*
 * Hosts one FusionWebView per activity. start and startForResult build an intent with the url
 * under EXTRA_URL. onCreate creates the view, sets this activity as its container so bridge
 * modules reach it through getActivity, shows the view and loads the url when one is given.
 */
package com.didi.onehybrid.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.didi.sdk.business.view.BaseRawActivity;

/**
 * The app's web page container: shows a url in a FusionWebView whose page may call the exported
 * bridge modules.
 */
public class FusionWebActivity extends BaseRawActivity implements nineteeniowpg {

    public static final String EXTRA_URL = "url";

    private FusionWebView webView;

    private static Intent intentFor(Context context, String url) {
        return new Intent(context, FusionWebActivity.class).putExtra(EXTRA_URL, url);
    }

    public static void start(Context context, String url) {
        startPage(context, intentFor(context, url));
    }

    public static void startForResult(Activity activity, String url, int requestCode) {
        activity.startActivityForResult(intentFor(activity, url), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new FusionWebView(this);
        // This must come before loadUrl, because modules are built with whatever container the
        // view holds at the page's first bridge call.
        webView.setContainer(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a url extra the view is shown but loads nothing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public FusionWebView getWebView() {
        return webView;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
