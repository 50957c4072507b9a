/*
 * Handles KfDialog submit: when button info exists, it reports acceptance to the intercept
 * callback and opens the button's url if that is non-empty. It then always forwards submit to the
 * wrapped DialogCallback, and cancel does nothing.
 */
package com.didi.sdk.business.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.view.dialog.DialogCallback
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.StringUtils

class NewInterceptDialogListener(
    private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
    private val dialogCallback: DialogServiceProvider.InterceptCallback?,
    private val activity: Activity,
    private val listener: DialogCallback
) : KfDialog.DialogListener {

    override fun submit() {
        buttonInfo?.let {
            // Acceptance is reported before the url opens, and with null buttonInfo neither
            // happens.
            dialogCallback?.onAccess(null, null, null)
            if (!StringUtils.isEmpty(it.url)) {
                SchemeRouter.getInstance().openUrl(activity, it.url)
            }
        }
        listener.submit()
    }

    override fun cancel() = Unit
}
