/*
 * Base view holder for home message cards: bind checks the item type, passes the HomeMsg to the
 * subclass's refresh and logs an impression, while the click helpers route the message and log a
 * click. Subclasses supply refresh and may override the click and tag handling.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.home.component.mainview.HomeListAdapter.AbsViewHolder
import com.peltelin.driver.home.component.mainview.HomeListAdapter.ItemData
import com.peltelin.driver.msg.MsgRouter
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.util.DriverUtils

abstract class AbsHomeMsgViewHolder(itemView: View) : AbsViewHolder(itemView) {

    abstract fun refresh(msg: HomeMsg)

    final override fun bind(itemData: ItemData, position: Int) {
        // Only types 3, 5 and 6 carry a HomeMsg; any other type throws in debug builds and is
        // skipped otherwise, leaving the view showing its previous content.
        if (itemData.type != 3 && itemData.type != 5 && itemData.type != 6) {
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5")
            }
        } else {
            val msg = itemData.data as HomeMsg
            refresh(msg)
            DriverUtils.logShow("home", msg.mStatisticsContent)
        }
    }

    /**
     * Button presses route with code 1 and card clicks with code 3, and both log the same
     * statistics content.
     */
    protected open fun performButtonClick(msg: HomeMsg) {
        MsgRouter.route(itemView.context, msg, 1)
        DriverUtils.logClick("home", msg.mStatisticsContent)
    }

    protected open fun performCardClick(msg: HomeMsg) {
        MsgRouter.route(itemView.context, msg, 3)
        DriverUtils.logClick("home", msg.mStatisticsContent)
    }

    protected open fun refreshTagView(tagInfo: HomeMsg.TagBean?, tagView: KfTextView): HomeMsg.TagBean? {
        var showData: HomeMsg.TagBean? = tagInfo
        // A tag equal to the one already on the view stays shown
        showData = if (showData != tagView.tag) {
            showData
        } else {
            tagView.tag as HomeMsg.TagBean?
        }
        // The stored tag is what the next call compares against.
        tagView.tag = showData
        // The view is visible only when the tag text is non-empty by TextUtil's check; the tag is
        // stored and returned either way.
        if (!TextUtil.isEmpty(showData?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = showData?.mText
        } else {
            tagView.visibility = View.GONE
        }
        return showData
    }
}
