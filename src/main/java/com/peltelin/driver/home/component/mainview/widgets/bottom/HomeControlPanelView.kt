/*
 * A bottom bar container that inflates its layout into itself and takes focus only when no child
 * takes it; it registers itself as its own click listener, which also makes the bar clickable.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.peltelin.driver.R

class HomeControlPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),View.OnClickListener {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_bottom_bar, this, true)
        isFocusable = true
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
    }
}
