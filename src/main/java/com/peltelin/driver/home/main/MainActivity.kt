package com.peltelin.driver.home.main

import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.HomeBanner

/**
 * The launcher: the home screen, with the location refresh button in the header and the control
 * panel as the bottom bar. It shows the popup banners when it starts.
 */
class MainActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        HomeBanner.show(this)
    }

    override fun isMainActivity(): Boolean = true
}
