package com.peltelin.driver.home.banner.internal.fragment

/**
 * After a click opened the banner's jump url: closes every popup page.
 */
internal class PopupClickRunnable(private val fragment: PopupImageFragment) : Runnable {
    override fun run() {
        fragment.closeAll()
    }
}
