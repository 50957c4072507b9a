/*
 * Spins a refresh icon in whole 1500 ms turns while the last LoadingStatus posted on EventBus says
 * loading. The spin stops once loading ends and the current turn finishes. A sticky subscription
 * delivers the current status on registration. The host FragmentActivity's lifecycle restarts the
 * spin on start, stops it on stop and unregisters from EventBus on destroy. Window attach, detach
 * and visibility changes also start or stop it.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peltelin.driver.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页 定位的刷新按钮
 */
class HomeLocationRefreshButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr),
    Animation.AnimationListener,
    LifecycleObserver {

    /**
     * One turn about the view's centre with no repeats; the listener lets onAnimationEnd chain the
     * next turn.
     */
    private val mAnim: Animation by lazy {
        RotateAnimation(0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
            .apply {
                duration = ANIM_DURATION
                fillAfter = true
                interpolator = LinearInterpolator()
                repeatCount = 0
                setAnimationListener(this@HomeLocationRefreshButton)
            }
    }

    /**
     * Construction throws IllegalArgumentException unless the context is a FragmentActivity, whose
     * lifecycle drives start, stop and unregistration.
     */
    private val _lifecycle: Lifecycle =
        if (context is FragmentActivity) {
            context.lifecycle
        } else {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }

    private var _isLoading = false

    init {
        _lifecycle.addObserver(this)
        scaleType = ScaleType.FIT_CENTER
        setImageResource(R.drawable.ic_home_loc_refresh)
        // Because the subscription is sticky, the last posted LoadingStatus is delivered on
        // registration.
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        startAnimIfIsLoading(mAnim)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopAnimImmediately()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null status or isLoading false only clears the flag, so the running turn completes and is
     * not restarted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoadingStatusChanged(status: LoadingStatus?) {
        if (status != null && status.isLoading) {
            _isLoading = true
            startAnimIfIsLoading(mAnim)
        } else {
            _isLoading = false
        }
    }

    companion object {
        private const val ANIM_DURATION = 1500L
    }

    /**
     * Only GONE stops the spin; INVISIBLE leaves a running turn going.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == View.GONE) {
            stopAnimImmediately()
        }

        super.setVisibility(visibility)
    }

    /**
     * Starts only when loading, visible and no turn is in progress, so a running turn is never
     * restarted midway.
     */
    private fun startAnimIfIsLoading(animation: Animation) {
        if (_isLoading && !_animRunning && getVisibility() == View.VISIBLE) {
            clearAnimation()
            startAnimation(animation)
        }
    }

    private fun stopAnimImmediately() {
        clearAnimation()
        mAnim.cancel()
    }

    /**
     * Set by the listener callbacks: true from a turn's start until its end.
     */
    private var _animRunning = false
    override fun onAnimationStart(animation: Animation) {
        _animRunning = true
    }

    /**
     * Chains the next turn while _isLoading still holds, e.g. three turns for a 4 s load.
     */
    override fun onAnimationEnd(animation: Animation) {
        _animRunning = false
        startAnimIfIsLoading(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimIfIsLoading(mAnim)
    }

    override fun onDetachedFromWindow() {
        stopAnimImmediately()
        super.onDetachedFromWindow()
    }

    class LoadingStatus(val isLoading: Boolean)
}
