/*
 * Shows the order-selector page, which the order-selector service opens, in the base class's plain
 * layout under its own title.
 */
package com.didi.sdk.business.orderselector.view

import android.content.Context
import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The order-selector page (order hall).
 */
class OrderSelectorActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, which has already recorded this page as the top page.
        showPage(R.string.order_selector_title)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = startPage(context, OrderSelectorActivity::class.java)
    }
}
