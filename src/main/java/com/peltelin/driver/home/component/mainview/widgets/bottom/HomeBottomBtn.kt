/*
 * A vertical, horizontally centred button that inflates an icon-over-label layout into itself and
 * fills both from its XML attributes when constructed; refresh can replace the icon and text
 * later, and subclasses reuse it.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

open class HomeBottomBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        LayoutInflater.from(context).inflate(R.layout.layout_home_bottom_btn, this, true)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.HomeBottomBtn)
        val iconResId = attributes.getResourceId(R.styleable.HomeBottomBtn_btnIcon, 0)
        val desc = attributes.getString(R.styleable.HomeBottomBtn_description) ?: ""

        // A missing btnIcon gives resource id 0 and a missing description gives an empty label;
        // the values are read before recycle, which must stay the last use of the typed array.
        refresh(iconResId, desc)

        attributes.recycle()
    }

    /**
     * Looks up both children on every call, so it needs the inflated layout to contain iconView
     * and descView.
     */
    fun refresh(iconResId: Int, desc: String) {
        findViewById<AppCompatImageView>(R.id.iconView).setImageResource(iconResId)
        findViewById<KfTextView>(R.id.descView).text = desc
    }
}
