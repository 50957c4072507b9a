/*
 * Shows the settings screen. start launches it through startPage, and onCreate passes its title
 * string to showPage.
 */
package com.peltelin.driver.settings

import android.content.Context
import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The settings page.
 */
class SettingsActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPage(R.string.settings_title)
    }

    companion object {
        /**
         * Any Context can start it, because startPage launches the given class.
         */
        @JvmStatic
        fun start(context: Context) = startPage(context, SettingsActivity::class.java)
    }
}
