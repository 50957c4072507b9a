/*
 * Shows a popup web view whose container is as wide as the screen minus a 10 dp gap, with height
 * set by the configured ratio. newInstance puts the banner data and its URL in the arguments, with
 * title bar and back navigation off. onViewCreated runs the parent setup first, then resizes the
 * close icon, hides the placeholder and sizes the container.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.foundation.tools.ResourcesHelper
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import java.io.Serializable

class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //添加关闭图标与间距
        val layoutParams = LinearLayout.LayoutParams(
            ResourcesHelper.getDimensionPixelSize(R.dimen._36_dp),
            ResourcesHelper.getDimensionPixelSize(R.dimen._36_dp)
        )
        // Only a top margin, which moves the 36 dp close icon 5 dp down.
        layoutParams.setMargins(0, ResourcesHelper.getDimensionPixelSize(R.dimen._5_dp), 0, 0)
        val iv_close: AppCompatImageView = requireView().findViewById(R.id.iv_close)
        iv_close.layoutParams = layoutParams

        val emptyView = requireView().findViewById<View>(R.id.view_placeholder)
        // GONE takes the placeholder out of layout, not just out of sight.
        emptyView.visibility = View.GONE

        //屏幕宽度 - 间距
        val width = Resources.getSystem().displayMetrics.widthPixels -
            ResourcesHelper.getDimensionPixelSize(R.dimen._10_dp)

        val container = requireView().findViewById<FrameLayout>(R.id.web_container)
        container.layoutParams.width = width
        // For example, a 1000 px width with ratio 0.6 gives a 600 px height; toInt drops any
        // fraction.
        container.layoutParams.height = (width * config.ratio).toInt()
        container.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            val args = Bundle().apply {
                // Stored under key_data so the item is kept with the arguments when the fragment
                // is recreated.
                putSerializable("key_data", data as Serializable)
                putBoolean("webview_has_title_bar", false)
                putBoolean("webview_has_go_back", false)
                putString("webview_url", data.url)
            }
            return CustomWidthPopupWebViewFragment().apply {
                arguments = args
            }
        }
    }

}
