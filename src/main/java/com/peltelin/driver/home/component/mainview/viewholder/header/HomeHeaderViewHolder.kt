/*
 * Wraps a HomeHeaderContainerView, created in code, as the home list's header row. Full binds hand
 * the item's HeaderInfo to that view, and partial binds forward the payload map unchanged, so the
 * container view does all the rendering.
 */
package com.peltelin.driver.home.component.mainview.viewholder.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.widgets.header.HomeHeaderContainerView
import com.peltelin.driver.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) :
        HomeListAdapter.AbsViewHolder(itemView) {

    /**
     * The cast holds for holders made by build, which always passes a HomeHeaderContainerView.
     */
    private val headerView: HomeHeaderContainerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // type 0 is the header item
        if (itemData.type == 0
                && itemData.data is HomePageInfo.HeaderInfo) {
            headerView.bind(itemData.data as HomePageInfo.HeaderInfo)
            return
        }
        // A wrong type or data class fails loudly only in debug builds; release builds leave the
        // row showing its previous content.
        if (AppInfoService.getInstance().isDebug) {
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 0")
        }
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        headerView.bindPartial(payloads)
    }
    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeHeaderViewHolder {
            val view = HomeHeaderContainerView(root.context)
            return HomeHeaderViewHolder(view)
        }
    }
}
