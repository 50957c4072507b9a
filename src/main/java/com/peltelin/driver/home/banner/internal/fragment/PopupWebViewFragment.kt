/*
 * A web banner page that builds a FusionWebView in code inside the layout's web container, wires
 * the click and close listeners, and posts the page load. getData and config read the arguments on
 * every call, and config falls back to a default WebConfig when the banner has none.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.didi.onehybrid.container.FusionWebView
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * A web banner page: the banner's url in a web view, with a close button.
 */
open class PopupWebViewFragment : PopupBannerItemFragment() {

    /**
     * Assigned in onViewCreated, so reloadWebView before the view exists throws.
     */
    lateinit var webView: FusionWebView
        private set

    /** The banner's web config. */
    val config: PopupBannerItem.WebConfig
        get() = getData().webConfig ?: PopupBannerItem.WebConfig()

    override fun getData(): PopupBannerItem.Data = requireArguments().getSerializable(KEY_DATA) as PopupBannerItem.Data

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_popup_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = FusionWebView(view.context)
        view.findViewById<FrameLayout>(R.id.web_container).addView(webView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        webView.setOnClickListener(WebViewClickListener(this))
        view.findViewById<View>(R.id.iv_close).setOnClickListener { close() }
        // post defers WebViewLoadRunnable to a later main-thread turn instead of loading during
        // view creation.
        webView.post(WebViewLoadRunnable(webView, this))
    }

    fun reloadWebView() {
        webView.reload()
    }

    override fun onDestroyView() {
        // Each view creation makes a new web view, so each one is destroyed here along with its
        // view.
        webView.destroy()
        super.onDestroyView()
    }
}
