/*
 * Records the ids of seen banners in a private SharedPreferences string set and answers whether an
 * id is in that set.
 */
package com.peltelin.driver.splash.api

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService

/**
 * Remembers the banners the driver has seen, so they are not shown again.
 */
object SplashApi {
    private const val PREFS = "splash_banners"
    private const val KEY_SHOWN = "shown"

    private fun prefs() = ContextProviderService.getInstance().context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun markBannerShown(id: String?) {
        // Null or empty ids are never stored, and isBannerShown returns false for them.
        if (id.isNullOrEmpty()) return
        // The stored set is copied before the add because a set returned by getStringSet must not
        // be changed in place. The write happens only when the id was new.
        val shown = prefs().getStringSet(KEY_SHOWN, emptySet())!!.toMutableSet()
        if (shown.add(id)) {
            prefs().edit().putStringSet(KEY_SHOWN, shown).apply()
        }
    }

    @JvmStatic
    fun isBannerShown(id: String?): Boolean = !id.isNullOrEmpty() && prefs().getStringSet(KEY_SHOWN, emptySet())!!.contains(id)
}
