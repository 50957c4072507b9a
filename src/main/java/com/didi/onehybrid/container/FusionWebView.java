/*
 * Adds no behavior to BridgeWebView; getWebView returns this same view, typed as a plain WebView,
 * and both constructors only chain to the superclass.
 */
package com.didi.onehybrid.container;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.didi.onehybrid.bridge.BridgeWebView;

/**
 * The web view of the app's H5 pages.
 */
public class FusionWebView extends BridgeWebView {

    public FusionWebView(Context context) {
        super(context);
    }

    public FusionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView getWebView() {
        return this;
    }
}
