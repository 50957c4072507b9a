/*
 * Builds the page fragment for an order tab by looking up a creator per tab type; PagesAdapter
 * calls it when it rebuilds its pages.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

internal class OrderSelectorFragmentFactory {
    /**
     * Built on first use; each enum value gets its own creator, so every tab type has a key.
     */
    private val factories by lazy {
        OrderTabType.values().associate { it to InstantFragmentCreator() }
    }

    fun create(tabType: OrderTabType): InstantOrderWrapperFragment? {
        return factories[tabType]?.createInstantFragment()
    }

    interface Creator {
        fun create(): Fragment
    }
}
