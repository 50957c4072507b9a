package com.didi.sdk.business.orderselector.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The order-selector page (order hall).
 */
class OrderSelectorActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page)
        findViewById<TextView>(R.id.page_title).setText(R.string.order_selector_title)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, OrderSelectorActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
