package com.peltelin.driver.home.banner.internal

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.peltelin.driver.home.banner.internal.fragment.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.internal.fragment.PopupBannerItemFragment
import com.peltelin.driver.home.banner.internal.fragment.PopupImageFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * The popup pages: an image page or a web page per banner. Their close events reach callback:
 * true closes every page, false this popup.
 */
class PopupBannerPagerAdapter(fm: FragmentManager, private val items: List<PopupBannerItem.Data>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var callback: (Boolean) -> Unit = {}

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        val data = items[position]
        val page: PopupBannerItemFragment = if (data.type == PopupBannerItem.TYPE_WEB) {
            CustomWidthPopupWebViewFragment.newInstance(data)
        } else {
            PopupImageFragment.newInstance(data)
        }
        return page
    }

    /** Pages the FragmentManager restored come back here without getItem, so each page is joined here. */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as PopupBannerItemFragment).apply {
            eventListener = PopupBannerPagerChildListener(this@PopupBannerPagerAdapter)
        }
}
