/*
 * Shows the permission management screen. start launches it through startPage, and onCreate passes
 * its title string to showPage.
 */
package com.peltelin.driver.settings

import android.content.Context
import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The permission management page.
 */
class PermissionManageActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPage(R.string.permission_manage_title)
    }

    companion object {
        /**
         * Any Context can start it, because startPage does the launch for the given class.
         */
        @JvmStatic
        fun start(context: Context) = startPage(context, PermissionManageActivity::class.java)
    }
}
