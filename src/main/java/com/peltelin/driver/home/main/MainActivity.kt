package com.peltelin.driver.home.main

import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The launcher: the home screen, with the location refresh button in the header and the control
 * panel as the bottom bar.
 */
class MainActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun isMainActivity(): Boolean = true
}
