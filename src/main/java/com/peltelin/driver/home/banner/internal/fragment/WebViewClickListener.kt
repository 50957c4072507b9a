/*
 * Handles a tap on a popup web view: it reports an event and marks the popup shown, then opens the
 * jump URL and schedules WebViewFragmentRunnable after 300 ms, or closes the fragment when there
 * is no jump URL.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.view.View
import com.didi.sdk.foundation.hybrid.HybridRouter
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.DriverUtils

internal class WebViewClickListener(val fragment: PopupWebViewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        DriverUtils.reportEvent("", fragment.getData().trackInfo)
        SplashApi.markBannerShown(fragment.getData().popupId)
        fragment.getData().jumpUrl?.let {
            HybridRouter.open(fragment.requireContext(), it)
            fragment.webView.postDelayed(WebViewFragmentRunnable(this), 300)
        } ?: fragment.close()
    }
}
