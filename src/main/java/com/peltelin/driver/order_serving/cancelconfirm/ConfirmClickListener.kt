/*
 * On click, records whether a cancel reason was entered, then asks the fragment's presenter to
 * cancel the fragment's order.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.view.View
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.util.DriverUtils

internal class ConfirmClickListener(private val fragment: CancelConfirmFragment, private val oid: String) : View.OnClickListener {

    override fun onClick(v: View?) {
        DriverUtils.onCancelConfirmClick(!TextUtil.isEmpty(fragment.reasonSparsed.text), oid)
        fragment.presenter.cancelOrder(fragment.orderId)
    }

}
