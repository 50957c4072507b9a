/*
 * Shows the mode-settings page in the base class's plain layout, titled with mode_settings_title.
 */
package com.didi.sdk.business.modesettings

import android.content.Context
import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The mode-settings page.
 */
class ModeSettingsActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPage(R.string.mode_settings_title)
    }

    companion object {
        /**
         * JvmStatic lets Java call start directly; when the context is not an activity, the base
         * adds a new-task flag.
         */
        @JvmStatic
        fun start(context: Context) = startPage(context, ModeSettingsActivity::class.java)
    }
}
