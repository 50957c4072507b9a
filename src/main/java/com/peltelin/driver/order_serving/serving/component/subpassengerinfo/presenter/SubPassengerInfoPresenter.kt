/*
 * Shows or hides a passenger-info panel in response to broadcasts about a serial order.
 * onCreatePage resets the panel to hidden, hands this presenter to the view and registers the
 * receiver, so setView must come first. A show broadcast stores the order id, marks the panel
 * visible and sets its title. Only while it is marked visible do navigation changes switch the
 * panel's layout. onDestroyPage unregisters the receiver, and a tap on the panel opens the detail
 * page with the stored id.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.didi.sdk.foundation.tools.BroadcastHelper
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.ISubPassengerInfoView
import com.peltelin.driver.order_serving.serving.util.ServingPageHost
import com.peltelin.driver.order_serving.serving.util.ServingPageRouter
import com.peltelin.driver.order_serving.traveldetail.SubTravelDetailPage
import com.peltelin.driver.util.DriverUtils

class SubPassengerInfoPresenter(context: Context) {

    companion object {
        const val STATUS_VISIBLE = 1
        const val STATUS_GONE = 0
    }

    /**
     * Only the show broadcast sets this to STATUS_VISIBLE.
     */
    private var mVisibleStatus = STATUS_GONE
    private var mView: ISubPassengerInfoView? = null

    //连续单的订单号
    private var mSerialOid: String? = null
    private var isSerialOrder = false


    fun setView(view: ISubPassengerInfoView) {
        mView = view
    }


    fun onCreatePage() {
        // If setView was not called, mView is null and this reset and the presenter hookup do
        // nothing.
        updateGlobalDataAndView()
        mView?.setPresenter(this)
        registerBroadcast()
    }


    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_serial_received_view_show" -> {
                    DriverUtils.trackSerialViewShow()
                    isSerialOrder = true
                    // This is null if the broadcast has no such extra, and it is then sent on as
                    // null in forwardToSubTravelDetailPage.
                    mSerialOid = intent.getStringExtra("param_serial_strive_oid")
                    mVisibleStatus = STATUS_VISIBLE
                    mView?.setViewVisible(View.VISIBLE)
                    mView?.setSubPsgTitleInfo(context.getString(R.string.serial_finish_btn))
                }
                "action_serial_received_view_hide" -> {
                    mView?.setViewVisible(View.GONE)
                }
            }
        }
    }

    private fun registerBroadcast() {
        BroadcastHelper.registerReceiver(
            mReceiver,
            listOf<String>(
                "action_serial_received_view_show",
                "action_serial_received_view_hide"
            )
        )
    }


    /**
     * 隐藏陪伴者信息页面
     */
    private fun dismissSubPsgView() {
        mView?.setViewVisible(View.GONE)
    }

    /**
     * 重置为隐藏状态并隐藏页面
     */
    private fun updateGlobalDataAndView() {
        mVisibleStatus = STATUS_GONE
        dismissSubPsgView()
    }

    private fun updateGlobalView(content: String) {
        mView?.setSubPsgTitleInfo(content)
    }


    /**
     * While the panel is visible, isNav true picks NAV_VIEW and false picks NOMAl_VIEW; while it
     * is gone, nothing happens.
     */
    fun changeViewByNavStatus(isNav: Boolean) {
        if (mVisibleStatus == STATUS_VISIBLE) {
            mView?.updateViewType(
                if (isNav) ViewType.NAV_VIEW else ViewType.NOMAl_VIEW
            )
        }
    }


    fun onDestroyPage() {
        // This must pair with the registration made in onCreatePage.
        BroadcastHelper.unregisterReceiver(mReceiver)
    }

    fun forwardToSubTravelDetailPage(mContext: Context?) {
        DriverUtils.trackSubTravelDetailClick()
        val bundle = Bundle()
        bundle.putString("params_oid", mSerialOid)
        // The cast throws ClassCastException if the context is not a ServingPageHost; a null
        // context passes through as null.
        ServingPageRouter.startPage(
            SubTravelDetailPage::class.java,
            bundle,
            mContext as ServingPageHost?
        )
    }
}
