package com.peltelin.driver.home.banner

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.stub.backend.DriverBackend
import java.lang.ref.WeakReference

/**
 * The home screen's popup banners: shows those the backend returns that were not shown before,
 * one page each, in a popup dialog.
 */
object HomeBanner {
    const val fragmentTag = "home_popup_banner"

    private var host = WeakReference<FragmentActivity>(null)

    @JvmStatic
    fun show(activity: FragmentActivity) {
        val items = Gson().fromJson(DriverBackend.getInstance().popupBanners, PopupBannerItem::class.java)?.items
            .orEmpty().filter { !SplashApi.isBannerShown(it.popupId) && !SplashApi.isBannerShown(it.bannerId) }
        // A popup the FragmentManager restored (the screen was recreated) is joined to this activity again.
        val restored = findPopupFragment(fragmentTag, activity)
        if (items.isEmpty() && restored == null) {
            return
        }
        host = WeakReference(activity)
        val dialog = restored ?: PopupDialogFragment.newInstance(items)
        dialog.setOnDismissListener(PerformShowDismissListener())
        if (restored == null) {
            dialog.show(activity.supportFragmentManager, fragmentTag)
        }
    }

    @JvmStatic
    fun findPopupFragment(tag: String): PopupDialogFragment? = host.get()?.let { findPopupFragment(tag, it) }

    private fun findPopupFragment(tag: String, activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag(tag) as? PopupDialogFragment

    /** The popup of the tag closed; data is the banner it closed on, or null. */
    @JvmStatic
    fun onClose(tag: String, data: PopupBannerItem.Data?) {
        if (tag == fragmentTag) {
            host.clear()
        }
    }
}
