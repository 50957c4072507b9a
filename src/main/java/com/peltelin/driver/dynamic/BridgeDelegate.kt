/*
 * Connects the dynamic-page bridge to the app's services. Experiment flags and params are read
 * through ToggleService, and user and system info through HybridInfoHelper. URLs go to the web
 * view or the scheme router, messages to ToastService, and events to TrackService. Each method
 * looks up its singleton at call time, and the class holds no state of its own. The trip-share,
 * moments, address-book and mini-program callbacks have empty bodies.
 */
package com.peltelin.driver.dynamic

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.didi.hummer.core.engine.base.ICallback
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.business.api.WebViewService
import com.didi.sdk.foundation.hybrid.HybridInfoHelper
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.SchemeUriRouter
import com.lorretro.libdynamic.bridge.DynamicBridge

class BridgeDelegate : DynamicBridge.BridgeDelegate {
    companion object {
        private const val TYPE_COMPLETED_TOAST = 0
        private const val TYPE_ERROR_TOAST = 1
        private const val TYPE_INFO_TOAST = 2
    }

    /**
     * 获取实验信息
     */
    override fun getApollo(
        apolloName: String?,
        defaultStatus: Boolean
    ): Boolean {
        // A null name skips the lookup and returns defaultStatus. Otherwise the toggle's enabled
        // state is returned and defaultStatus is ignored.
        return if (apolloName != null) ToggleService.getInstance()
            .get(apolloName).isEnabled() else defaultStatus
    }

    override fun getUserInfo(): Map<String, Any?>? {
        return HybridInfoHelper.getUserInfo() as Map<String, Any?>?
    }

    override fun getSystemInfo(context: Context?): Map<String, Any?>? {
        // Only an Activity context produces info, so an application context or null returns null.
        return if (context is Activity) HybridInfoHelper.getSystemInfo(context, null) as Map<String, Any?>? else null
    }

    override fun startWebActivity(context: Context?, url: String?) {
        if (url == null) {
            return
        }
        if (url.startsWith("https://")
            || url.startsWith("http://")
        ) {
            // A null caller context falls back to the provider's context.
            WebViewService.getInstance()
                .openWebPage(context ?: ContextProviderService.getInstance().getContext(), url)
        } else {
            SchemeUriRouter.getInstance().processSchemeUri(Uri.parse(url))
        }
    }

    override fun getApolloStringParam(
        apolloName: String?,
        paramKey: String?,
        defaultExperimentValue: String
    ): String? {
        // Unlike getApollo, a null name returns null here rather than a default. paramKey is
        // passed through unchecked.
        return if (apolloName != null) ToggleService.getInstance().get(apolloName)
            .getExperiment().getParam(paramKey, defaultExperimentValue) else null
    }

    override fun onToastShow(context: Context?, type: Int, content: String?) {
        // A null context, or null or empty content, shows nothing.
        if (context != null && !TextUtil.isEmpty(content)) {
            // Only code 2 uses the info style. Codes 0 and 1, and any unknown code, fall through
            // to the plain toast.
            if (type == TYPE_INFO_TOAST) {
                ToastService.getInstance().showInfo(content)
            } else {
                ToastService.getInstance().show(content)
            }
        }
    }

    override fun onHandleScheme(context: Context?, url: String?) {
        if (url != null) {
            SchemeUriRouter.getInstance().processSchemeUri(Uri.parse(url))
        }
    }

    override fun onEventTrack(
        eventId: String?,
        map: Map<*, *>?
    ) {
        // A null map reaches trackEvent as null.
        TrackService.getInstance()
            .trackEvent(eventId, map as? MutableMap<String, Any>)
    }

    override fun onTripShare(context: Context?, shareParams: Map<*, *>?) {}
    override fun onShareMoments(context: Context?, momentsUrl: String?) {}
    override fun onOpenAddressBook(
        context: Context?,
        callbackFunction: ICallback
    ) {
    }

    override fun onShareMiniProgram(context: Context?, jsonStr: String?) {}
}
