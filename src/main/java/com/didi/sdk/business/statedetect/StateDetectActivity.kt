/*
 * Shows the state-detect page. The base class records it as the top page, then the plain layout
 * gets the state_detect_title string.
 */
package com.didi.sdk.business.statedetect

import android.content.Context
import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The car-out check page.
 */
class StateDetectActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPage(R.string.state_detect_title)
    }

    companion object {
        /**
         * Java can call this as StateDetectActivity.start.
         */
        @JvmStatic
        fun start(context: Context) = startPage(context, StateDetectActivity::class.java)
    }
}
