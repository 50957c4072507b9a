/*
 * Shows or hides the fragment's loading dialog as the observed Boolean changes, keeping the dialog
 * on the fragment where the hide runnables can reach it. Showing cancels any pending hide, while
 * hiding is deferred by one second.
 */
package com.peltelin.driver.home.component.mainview

import android.app.Activity
import androidx.lifecycle.Observer
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.foundation.tools.ResUtils
import com.didi.sdk.tools.utils.UiHandler
import com.peltelin.driver.R
import com.peltelin.driver.home.HomeActivity
import com.peltelin.driver.home.main.MainActivity

internal class LoadingObserver(
    private val homeActivity: HomeActivity,
    private val homeFragment: HomeFragment
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        showLoading(t)
    }

    fun showLoading(show: Boolean) {
        if (show) {
            // Cancels a pending delayed hide, so a quick false-then-true sequence keeps the dialog
            // up instead of closing it a moment later.
            UiHandler.removeCallbacks(homeFragment.hideLoadingRunnable)
            // Reuse the current dialog while it is still usable
            if (homeFragment.loadingDialog?.isDismissed() == false) {
                // Returns early only when the live dialog still has an underlying Dialog;
                // otherwise a new one is shown below.
                homeFragment.loadingDialog?.getDialog()?.apply { return@showLoading }
            }
            homeFragment.loadingDialog = DialogService.getInstance().showLoadingDialog(
                MainActivity.getCurrentActivity() as Activity,
                ResUtils.getString(R.string.loading)
            )
        } else {
            // A true arriving within these 1000 ms removes this callback at the top of the show
            // branch.
            UiHandler.postDelayed(homeFragment.hideLoadingRunnable, 1000)
        }
    }
}
