/*
 * Function object that takes a flag and either has the fragment close all, or dismisses only that
 * fragment.
 */
package com.peltelin.driver.home.banner.internal

class OnViewCreatedCloseHandler(val fragment: PopupDialogFragment) : (Boolean) -> Unit {
    override fun invoke(closeAll: Boolean) {
        if (closeAll) {
            fragment.closeAll()
        } else {
            PopupDialogFragment.dismissFragment(fragment)
        }
    }
}
