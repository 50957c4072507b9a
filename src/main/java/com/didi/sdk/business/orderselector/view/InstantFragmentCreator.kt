/*
 * Supplies a new InstantOrderWrapperFragment on every call, through a typed method and through the
 * generic Creator contract.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

internal class InstantFragmentCreator : OrderSelectorFragmentFactory.Creator {
    fun createInstantFragment(): InstantOrderWrapperFragment = InstantOrderWrapperFragment()

    /**
     * Delegates so both entry points build the same fragment type.
     */
    override fun create(): Fragment {
        return createInstantFragment()
    }
}
