package com.peltelin.driver.order_serving.tripend.view

import android.os.Bundle
import android.widget.TextView
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The trip-end page of an order: opened with "params_oid" and the scene "params_scene".
 */
class TripEndActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPage(R.string.trip_end_title)
        val title = findViewById<TextView>(R.id.page_title)
        title.text = getString(R.string.trip_end_title_of, intent.getStringExtra("params_oid") ?: "",
            intent.getIntExtra("params_scene", -1))
    }
}
