/*
 * Gives dynamic pages the app-side bridge delegate by reading it from DynamicManager's config on
 * each call. It is null until DynamicManager.init has run with a config that carries one, and a
 * later init replaces it.
 */
package com.lorretro.libdynamic.bridge

import android.content.Context
import com.didi.hummer.core.engine.base.ICallback
import com.lorretro.libdynamic.DynamicManager

/**
 * What dynamic pages call in the app: the bridge delegate that DynamicManager.init registered.
 */
object DynamicBridge {

    @JvmStatic
    fun getBridgeDelegate(): BridgeDelegate? = DynamicManager.getConfig()?.bridgeDelegate

    /**
     * The contract the app implements for calls from dynamic pages: Apollo lookups, user and
     * system info, page navigation, toasts, scheme handling, event tracking and sharing.
     */
    interface BridgeDelegate {
        fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean
        fun getUserInfo(): Map<String, Any?>?
        fun getSystemInfo(context: Context?): Map<String, Any?>?
        fun startWebActivity(context: Context?, url: String?)
        /**
         * defaultExperimentValue must be non-null, but the result may still be null.
         */
        fun getApolloStringParam(apolloName: String?, paramKey: String?, defaultExperimentValue: String): String?
        fun onToastShow(context: Context?, type: Int, content: String?)
        fun onHandleScheme(context: Context?, url: String?)
        fun onEventTrack(eventId: String?, map: Map<*, *>?)
        fun onTripShare(context: Context?, shareParams: Map<*, *>?)
        fun onShareMoments(context: Context?, momentsUrl: String?)
        /**
         * The result goes back through callbackFunction rather than as a return value.
         */
        fun onOpenAddressBook(context: Context?, callbackFunction: ICallback)
        fun onShareMiniProgram(context: Context?, jsonStr: String?)
    }
}
