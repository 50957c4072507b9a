package com.peltelin.driver.home.banner.internal.fragment

import androidx.fragment.app.Fragment
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * A page of the popup dialog, showing one banner.
 */
abstract class PopupBannerItemFragment : Fragment() {

    var eventListener: ChildBannerEventListener? = null

    abstract fun getData(): PopupBannerItem.Data

    /** Closes this banner's popup. */
    fun close() {
        eventListener?.onClose(getData())
    }

    /** Closes every popup page. */
    fun closeAll() {
        eventListener?.closeAll()
    }
}
