/*
 * Runnable that only calls the fragment's hideLoadingDialog when run.
 */
package com.peltelin.driver.home.component.mainview

internal class HideLoadingRunnable(private val homeFragment: HomeFragment) : Runnable {
    override fun run() {
        homeFragment.hideLoadingDialog()
    }
}
