/*
 * Home message view holder for service notices that keeps HomeNormalMsgViewHolder's layout and
 * behavior; build inflates LAYOUT_ID without attaching it, leaving attachment to the RecyclerView.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.msg.db.HomeMsg

class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    companion object {
        fun build(
            layoutInflater: LayoutInflater,
            root: ViewGroup?
        ): HomeServeNoticeMsgViewHolder {
            val v = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeServeNoticeMsgViewHolder(v)
        }
    }

    /**
     * Adds nothing over the inherited card click's route and log.
     */
    override fun performCardClick(msg: HomeMsg) {
        super.performCardClick(msg)
    }
}
