/*
 * On popup dismissal, calls closeAll on the fragment found under HomeBanner's tag, if any, then
 * reports the close to HomeBanner.onClose.
 */
package com.peltelin.driver.home.banner

import com.peltelin.driver.home.banner.internal.PopupDialogFragment

class PerformShowDismissListener : PopupDialogFragment.OnDismissListener {
    override fun onDismiss() {
        HomeBanner.findPopupFragment(HomeBanner.fragmentTag)
            ?.closeAll()
        HomeBanner.onClose(HomeBanner.fragmentTag, null)
    }

}
