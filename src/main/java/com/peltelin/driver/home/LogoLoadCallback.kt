/*
 * Shows the bundled home icon in homeView.logoView when the logo fails to load or yields no
 * drawable.
 */
package com.peltelin.driver.home

import android.graphics.drawable.Drawable
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

class LogoLoadCallback(val homeView: HomeView) : ImageLoader.DisplayCallback {
    override fun onLoadFail(): Boolean {
        homeView.logoView.setImageResource(R.drawable.ic_home_icon)
        return true
    }

    override fun onLoadSucceed(drawable: Drawable?): Boolean {
        // A non-null drawable returns false; a null drawable goes to onLoadFail, which returns
        // true.
        return drawable?.let {
            false
        } ?: onLoadFail()
    }
}
