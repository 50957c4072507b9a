/*
 * Shows the notification settings screen. actionStart launches it through startPage, and onCreate
 * passes its title string to showPage.
 */
package com.peltelin.driver.settings

import android.content.Context
import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The notification settings page.
 */
class NotificationSettingsActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPage(R.string.notification_settings_title)
    }

    companion object {
        /**
         * Any Context can start it, because startPage does the launch for the given class.
         */
        @JvmStatic
        fun actionStart(context: Context) = startPage(context, NotificationSettingsActivity::class.java)
    }
}
