/*
 * Presenter for a control-panel view that moves the driver between online and offline states. init
 * wires the button listeners, registers mCarListener with OnlineStateManager and a local broadcast
 * receiver, then shows the online or offline view for the current state. Later state changes come
 * back through mCarListener's onStartOff and onEndOff, which redraw the view. onDestroyView undoes
 * both registrations and clears the view. Most methods dereference view with !!, so they throw if
 * no view is attached.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.OnlineStateManager
import com.didi.sdk.business.api.ToastUtil
import com.didi.sdk.business.api.LogUtil
import com.didi.sdk.business.api.push.PushSwitch
import com.didi.sdk.business.view.base.IPresenter
import com.peltelin.driver.base.RawActivity
import com.peltelin.driver.home.main.homepage.component.controlpanelcomp.view.IControlPanelView
import com.peltelin.driver.util.helper.DialogHelper

class ControlPanelPresenter(context: Context?) : IPresenter<IControlPanelView?>(context), IControlPanelPresenter {

    companion object {
        const val ACTION_START_CAR_REQUEST = "ACTION_START_CAR_REQUEST"

        const val ACTION_MODE_SET_BUTTON_STATE_CHANGE_DATA = "ACTION_MODE_SET_BUTTON_STATE_CHANGE_DATA"

        const val ACTION_MODE_SET_BUTTON_STATE_CHANGE = "ACTION_MODE_SET_BUTTON_STATE_CHANGE"
    }
    /**
     * Built with this presenter; it is added to the local broadcast manager in
     * registerBroadCastReceiver and removed in unRegisterBroadCastReceiver.
     */
    private val mReceiver: BroadcastReceiver = ControlPanelReceiver(this)
    /**
     * Starts as true until setDriverRegisterStatus overwrites it.
     */
    private var mIsRegister = true
    private val mTestApollo = "xyg_test_toggle"


    /**
     * Listeners and registrations are set up before the first render. The initial view comes from
     * isOnline at the moment init runs; later changes arrive only through mCarListener.
     */
    override fun init() {

        setupListeners()
        //初始化唯一的回调通道
        setupDefaultCallback()
        registerBroadCastReceiver()
        if (OnlineStateManager.getInstance().isOnline) {
            view!!.showOnlineView()
        } else {
            view!!.showOfflineView()
        }
    }

    override fun setupListeners() {
        view!!.setOnStartOnlineListener(mStartOnlineClickListener)
        view!!.setOnGoOfflineListener(mGoOfflineClickListener)
    }

    private val mStartOnlineClickListener: View.OnClickListener = StartOnlineClickListener(this)

    /**
     * The dialog listener is fetched from DialogHelper again on every click, and the click is
     * handed to it.
     */
    private val mGoOfflineClickListener: View.OnClickListener = View.OnClickListener {
        DialogHelper.getGoOfflineClickListener().onClick(it)
    }

    /**
     * The filter holds five actions, three of them literal strings, all delivered to mReceiver.
     */
    override fun registerBroadCastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_START_CAR_REQUEST)
        intentFilter.addAction("action_link_state_online")
        intentFilter.addAction("action_link_state_offline")
        intentFilter.addAction("action_update_listen_btn_txt")
        intentFilter.addAction(ACTION_MODE_SET_BUTTON_STATE_CHANGE)
        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, intentFilter)
    }

    override fun unRegisterBroadCastReceiver() {
        // Any exception from unregistering is caught and printed, so onDestroyView still goes on
        // to remove mCarListener and clear the view.
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 注册状态变化在这里
     *
     */
    private val mCarListener: OnlineStateServiceProvider.OnlineStateListener = object : OnlineStateServiceProvider.OnlineStateListener{
        /**
         * 开始开单回调
         * @param triggeredBySetOnline       是否由上下线操作触发
         * @param bundle             附加信息
         */
        override fun onStartOff(triggeredBySetOnline: Boolean, bundle: Bundle?) {
            doStartOffSuccess()
            LogUtil.getInstance().log("ControlPanelPresenter doStartOffSuccess")
        }

        /**
         * 收单回调
         * @param triggeredBySetOnline       是否由上下线操作触发
         * @param bundle             附加信息
         */
        override fun onEndOff(triggeredBySetOnline: Boolean, bundle: Bundle?) {
            doEndOffSuccess()
            LogUtil.getInstance().log("ControlPanelPresenter doEndOffSuccess")
        }
    }

    override fun setupDefaultCallback() {
        // Must be paired with the unregister call in onDestroyView, or the manager keeps calling
        // back into this presenter.
        OnlineStateManager.getInstance().register(mCarListener)
    }

    override fun playListenerMode(startOffTxt: String, msg: String) {
        // Only startOffTxt is shown, as a toast with duration 0.
        ToastUtil.getInstance().showToast(startOffTxt, 0)
    }

    override fun dismissWaitingDialog() {
        // The top activity is cast to Activity, so a null or non-Activity value makes the cast
        // throw.
        DialogHelper.dismiss(RawActivity.topActivity() as Activity)
    }

    override fun switchOnlineClick() {
        // Nothing is returned here; the view changes only when mCarListener's callbacks fire.
        OnlineStateManager.getInstance().switchMode()
    }

    override fun doStartOffSuccess() {
        view!!.resetButtons()
        // The online tip is shown only when PushSwitch is enabled; the buttons are reset either
        // way.
        if (PushSwitch.getInstance().isEnabled) {
            view!!.showOnlineTip()
        }
    }

    override fun doEndOffSuccess() {
        view!!.showOfflineView()
    }

    /**
     * Undoes init in reverse order: broadcast receiver, then state listener, then view cleanup.
     */
    override fun onDestroyView() {
        unRegisterBroadCastReceiver()
        OnlineStateManager.getInstance().unregister(mCarListener)
        view!!.clearViews()
    }

    override fun onResume() {
        // The safe call skips the refresh when no view is attached.
        view?.refresh()
    }

    override fun onStart() {
        view?.updateView()
    }

    override fun onStop() {

    }

    override fun setDriverRegisterStatus(isRegister: Boolean) {
        // The value is cached before it is passed to the view, so it is kept even when view is
        // null.
        mIsRegister = isRegister
        view?.setDriverRegisterStatus(mIsRegister)
    }
}
