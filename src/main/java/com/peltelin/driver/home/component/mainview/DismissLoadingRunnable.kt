/*
 * Closes the loading dialog on MainActivity's current activity and clears the fragment's
 * reference, so the next show request creates a fresh dialog.
 */
package com.peltelin.driver.home.component.mainview

import android.app.Activity
import com.didi.sdk.business.api.DialogService
import com.peltelin.driver.home.main.MainActivity

internal class DismissLoadingRunnable(private val homeFragment: HomeFragment) : Runnable {

    override fun run() {
        DialogService.getInstance().dismissLoadingDialog(MainActivity.getCurrentActivity() as Activity)
        homeFragment.loadingDialog = null
    }
}
