/*
 * Gives CancelConfirmFragment two actions: cancelling an order through ServingUtil and closing the
 * page when a broadcast arrives. CancelConfirmReceiver feeds intents into handlerReceiver. Some
 * actions close the page at once. Others close it only when the order id they carry is known to
 * the order manager.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.view.base.PresenterGroup
import com.peltelin.driver.order_serving.modifydestination.ModifyDestinationHelper
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel
import com.peltelin.driver.order_serving.serving.util.ServingUtil

class CancelConfirmPresenter(context: Context?, arguments: Bundle?) : PresenterGroup<CancelConfirmFragment>(context, arguments) {

    /**
     * A null id is ignored, and the two other cancel arguments are always passed as null.
     */
    fun cancelOrder(oid: String?) {
        if (oid != null) {
            ServingUtil.cancelOrder(oid, null, null)
        }
    }

    fun handlerReceiver(intent: Intent?) {
        // A null intent or an unlisted action matches no branch and does nothing.
        when (intent?.action) {
            "action_serial_view_show" ->
                view?.closePage()
            "action_order_canceled_by_driver" ->
                view.closePage()
            "action_order_cancel_by_passenger" ->
                view.closePage()
            "action_request_modify_destination" -> {
                // The safe cast gives a null oid when the extra is missing or of another type, and
                // that null is still passed to getOrder.
                val oid = (intent.getSerializableExtra("dataModel") as? RequestModifyDestinationModel)?.oid
                if (OrderServingService.getInstance().getOrderManager().getOrder(oid) != null) {
                    view.closePage()
                }
            }
            "action_destination_modified_by_passenger" -> {
                // This is the same known-order check, with the id taken from
                // ModifyDestinationHelper.parseResult.
                val oid = ModifyDestinationHelper.parseResult(intent)?.oid
                if (OrderServingService.getInstance().getOrderManager().getOrder(oid) != null) {
                    view.closePage()
                }
            }
            "action_show_order_safety_tips"->{
                // Here the id comes from the params_oid string extra.
                val oid=intent.getStringExtra("params_oid")
                if (OrderServingService.getInstance().getOrderManager().getOrder(oid) != null) {
                    view.closePage()
                }
            }
        }
    }

}
