/*
 * Shows the heat map page as a plain titled page. start works from an activity or from any other
 * context, adding a new-task flag in the second case.
 */
package com.didi.sdk.foundation.map

import android.content.Context
import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The heat map page.
 */
class HotMapActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPage(R.string.hot_map_title)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = startPage(context, HotMapActivity::class.java)
    }
}
