/*
 * Handles KfDialog submit by opening one of the status data's two urls, right_url when useRightUrl
 * is true and left_url otherwise. It then forwards submit to the wrapped DialogCallback, and
 * cancel does nothing.
 */
package com.didi.sdk.business.carstatus

import android.content.Context
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.view.dialog.DialogCallback
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.StringUtils

class OldInterceptDialogListener(
    private val useRightUrl: Boolean,
    private val statusData: OnlineStateServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
    private val context: Context?,
    private val callback: DialogCallback
) : KfDialog.DialogListener {

    override fun submit() {
        val url = if (useRightUrl) {
            statusData.right_url
        } else {
            statusData.left_url
        }
        // An empty url or a null context skips only the navigation, and callback.submit still
        // runs.
        if (!StringUtils.isEmpty(url) && context != null) {
            SchemeRouter.getInstance().openUrl(context, url)
        }
        callback.submit()
    }

    override fun cancel() = Unit
}
