/*
 * An animator listener that blanks the tv_status2 text inside the given HomeStartOffAnimView as
 * soon as an animation starts, and does nothing if that view has no such child.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

import com.peltelin.driver.R

class StatusClearAnimListener internal constructor(private val view: HomeStartOffAnimView) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        if (view.findViewById<View?>(R.id.tv_status2) != null) {
            val text = view.findViewById<TextView>(R.id.tv_status2)
            text.text = ""
        }
    }
}
