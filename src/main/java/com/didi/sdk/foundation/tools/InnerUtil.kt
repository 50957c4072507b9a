package com.didi.sdk.foundation.tools

import android.content.Context
import android.content.pm.ApplicationInfo
import com.didi.sdk.business.api.ContextProviderService

/**
 * The application context and whether the app is debuggable.
 */
object InnerUtil {
    @JvmStatic
    fun getAppContext(): Context = ContextProviderService.getInstance().context

    @JvmStatic
    fun isDebuggable(): Boolean =
        getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
