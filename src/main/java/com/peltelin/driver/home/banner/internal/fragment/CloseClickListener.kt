package com.peltelin.driver.home.banner.internal.fragment

import android.view.View

/**
 * The close button of an image banner.
 */
internal class CloseClickListener(private val fragment: PopupImageFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.close()
    }
}
