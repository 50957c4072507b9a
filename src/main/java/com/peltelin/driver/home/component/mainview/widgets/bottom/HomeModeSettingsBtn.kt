/*
 * A bottom button that opens mode settings when tapped and sets its own visibility from three
 * sources while attached: the repository's show flag, the online-state end-off callback, and a
 * link-state broadcast. All three are added in onAttachedToWindow and removed in
 * onDetachedFromWindow, so they are active only while the view is attached.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer

import com.didi.sdk.business.api.ModeSettingsService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.ClickUtils
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.util.DriverUtils

/**
 * 首页模式设置按钮
 */
class HomeModeSettingsBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HomeBottomBtn(context, attrs, defStyleAttr), View.OnClickListener,
    LifecycleObserver, Observer<Boolean>, OnlineStateServiceProvider.OnlineStateListener {

    init {
        // Calls the superclass setter directly because this class's own override throws, so the
        // click handler can never be replaced.
        super.setOnClickListener(this)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        throw UnsupportedOperationException("")
    }



    override fun onClick(v: View?) {
        // Taps that fall inside the ClickUtils fast-click window are dropped before any handling.
        if (ClickUtils.isFastClick()) {
            return;
        }

        DriverUtils.onModeSettingsClicked()

        ModeSettingsService.getInstance().openModeSettings()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        HomeRepository.getInstance().addShowFlagObserver(this)
        OnlineStateService.getInstance().addOnlineStateListener(this)
        registerBroadCastReceiver()
    }

    /**
     * Removes exactly what onAttachedToWindow added, so a detached button keeps no observers,
     * listeners or receiver.
     */
    override fun onDetachedFromWindow() {
        HomeRepository.getInstance().removeShowFlagObserver(this)
        OnlineStateService.getInstance().removeOnlineStateListener(this)
        unRegisterBroadCastReceiver()
        super.onDetachedFromWindow()
    }


    /**
     * A null flag leaves visibility unchanged; true shows the button and false uses GONE, which
     * also frees its layout space.
     */
    override fun onChanged(showFlag: Boolean?) {
        showFlag?.let {
            visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {

    }

    /**
     * Always shows the button, whatever the last show flag was.
     */
    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        visibility = View.VISIBLE
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("action_link_state_online" == action) {
                // The broadcast can only show the button, and only while the service reports
                // online; it never hides it.
                if (OnlineStateService.getInstance()
                        .isOnline()
                ) {
                    visibility = VISIBLE
                }
            }
        }
    }

    private fun registerBroadCastReceiver() {
        BroadcastHelper.registerReceiver(
            mReceiver,
            "action_link_state_online"
        )
    }

    private fun unRegisterBroadCastReceiver() {
        // Any Throwable from unregistering is swallowed, so detaching does not fail.
        try {
            BroadcastHelper.unregisterReceiver(mReceiver)
        } catch (e: Throwable) {
        }
    }


}
