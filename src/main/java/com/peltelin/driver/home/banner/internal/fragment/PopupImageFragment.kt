/*
 * Shows one popup banner as an image with a clipped outline, whose data arrives through the
 * fragment arguments. newInstance stores the item under KEY_DATA, onCreate reads it back into
 * mData, and onViewCreated loads the image and wires up the image and the close button. Tapping
 * the image opens the item's jump URL, marks the popup shown and schedules a delayed
 * PopupClickRunnable; without a jump URL it closes instead. Each resume marks the banner id shown.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.outline.ViewOutlineClipper
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.DriverUtils

internal class PopupImageFragment : PopupBannerItemFragment() {

    /**
     * Set only in onCreate when the arguments hold a Data; any read before that, or without such
     * an argument, throws.
     */
    private lateinit var mData: PopupBannerItem.Data

    companion object {
        fun newInstance(data: PopupBannerItem.Data) : PopupImageFragment {
            val bundle = Bundle()
            bundle.putSerializable(KEY_DATA, data)
            return PopupImageFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getData(): PopupBannerItem.Data {
        return mData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serializable = arguments?.getSerializable(KEY_DATA)
        if (serializable is PopupBannerItem.Data) {
            mData = serializable
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_popup_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView = view.findViewById<ImageView>(R.id.image_view)
        // Posted so the outline is applied after the view has been laid out.
        imageView.post {
            ViewOutlineClipper(imageView).applyOutline(ResourceUtils.getDimenPx(R.dimen._18_dp))
        }

        // With no URL, Glide is skipped and an event is reported in place of loading.
        if (!StringUtils.isEmpty(mData.url)) {
            Glide.with(view.context)
                .asDrawable()
                .load(mData.url)
                .listener(ImageLoadListener(this))
                .into(imageView)
        }
        else {
            // 无图样式
            DriverUtils.reportEvent("d_swan_popup", 1, mData.trackInfo)
        }

        imageView.setOnClickListener { v ->
            DriverUtils.reportEvent("", mData.trackInfo)
            // let yields the non-null postDelayed result, so close() runs only when jumpUrl is
            // null.
            mData.jumpUrl?.let {
                BusinessApi.getInstance().openUrl(v.context, it)
                SplashApi.markBannerShown(mData.popupId)
                imageView.postDelayed(PopupClickRunnable(this), 300)
            } ?: close()
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(CloseClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        SplashApi.markBannerShown(mData.bannerId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
