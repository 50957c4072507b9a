/*
 * Runnable that reloads the web view of the fragment held by the given click listener.
 */
package com.peltelin.driver.home.banner.internal.fragment

internal class WebViewFragmentRunnable(private val listener: WebViewClickListener) : Runnable {
    override fun run() {
        listener.fragment.reloadWebView()
    }

}
