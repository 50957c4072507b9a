/*
 * When run, loads the fragment's current data URL into the inner view of the given FusionWebView.
 */
package com.peltelin.driver.home.banner.internal.fragment

import com.didi.onehybrid.container.FusionWebView

internal class WebViewLoadRunnable(private val webView: FusionWebView, private val fragment: PopupWebViewFragment) : Runnable {
    override fun run() {
        webView.webView.loadUrl(fragment.getData().url)
    }
}
