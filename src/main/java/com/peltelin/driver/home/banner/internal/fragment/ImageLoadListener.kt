/*
 * A Glide listener for a banner image. It reports a fail event or a show event, each carrying the
 * banner's trackInfo.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.peltelin.driver.util.DriverUtils

/**
 * Reports whether the banner's image loaded; Glide shows it either way.
 */
internal class ImageLoadListener(private val fragment: PopupImageFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        DriverUtils.reportEvent("d_swan_popup_fail", fragment.getData().trackInfo)
        // Returning false leaves Glide's own handling in place, so an error placeholder can still
        // show.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                                 isFirstResource: Boolean): Boolean {
        DriverUtils.reportEvent("d_swan_popup_sw", fragment.getData().trackInfo)
        // Returning false lets Glide set the loaded image on the target.
        return false
    }
}
