/*
 * Turns child banner events into the pager adapter's Boolean callback: false for a single close,
 * true for close all; the item data is not passed on.
 */
package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

class PopupBannerPagerChildListener(val adapter: PopupBannerPagerAdapter) : ChildBannerEventListener {
    override fun onClose(data: PopupBannerItem.Data) {
        adapter.callback(false)
    }

    override fun closeAll() {
         adapter.callback(true)
    }
}
