/*
 * Renders the heading row above the home reward list: a title plus an optional link text. bind
 * checks the item type, and refresh copies the Head into both text views and stores it in
 * currentHead. onClick later reads that stored Head, so a click follows the most recently bound
 * data.
 */
package com.peltelin.driver.home.component.mainview.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.NavigationService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.model.HomeRewardInfo
import com.peltelin.driver.util.DriverUtils
import com.peltelin.driver.util.UrlBuilder

class HomeRewardListHeaderViewHolder(
        itemView: View
) : HomeListAdapter.AbsViewHolder(itemView), View.OnClickListener {

    private val titleView = itemView.findViewById<KfTextView>(R.id.tv_title)
    /**
     * The holder itself listens for clicks on the link text, set once at construction.
     */
    private val allView = itemView.findViewById<KfTextView>(R.id.tv_all).also {
        it.setOnClickListener(this)
    }

    /**
     * Last bound Head; while it is null, clicks do nothing.
     */
    private var currentHead: HomeRewardInfo.Data.Head? = null

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // type 7 is the reward list head item
        if (itemData.type != 7) {
            val error = "The type(${itemData.type}) mismatch, expect type is 7"
            if (AppInfoService.getInstance().isDebug) {
                throw IllegalStateException(error)
            } else {
                ToastService.getInstance().showToast(error)
                return
            }
        }
        refresh(itemData.data as HomeRewardInfo.Data.Head)
    }

    private fun refresh(newHead: HomeRewardInfo.Data.Head) {
        // Rebinding a Head equal by equals skips all view updates.
        if (newHead == currentHead) {
            return
        }
        currentHead = newHead
        titleView.text = newHead.title
        allView.text = newHead.jumpText ?: ""
        // The arrow icon shows only for a non-null, non-empty jumpUrl; otherwise every compound
        // drawable is cleared.
        if (newHead.jumpUrl?.takeIf { !StringUtils.isEmpty(it) } != null) {
            allView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_home_reward_more, 0)
        } else {
            allView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun onClick(v: View) {
        currentHead?.jumpUrl?.let {
            val url = UrlBuilder(it)
            // Adds fr=1 to the target URL, then navigates and reports the click.
            url.addParam("fr", "1")
            NavigationService.getInstance().openUrl(itemView.context, url.build())
            DriverUtils.onRewardClick()
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.layout_home_reward_list_header
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeRewardListHeaderViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeRewardListHeaderViewHolder(view)
        }
    }
}
