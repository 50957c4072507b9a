/*
 * Supplies the home list's empty-state row, inflated from a fixed layout and never filled with
 * item data.
 */
package com.peltelin.driver.home.component.mainview.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

class HomeEmptyViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    /**
     * Nothing to bind: the row shows the same static layout for any item or position.
     */
    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) = Unit

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            return HomeEmptyViewHolder(layoutInflater.inflate(
                R.layout.layout_home_empty_view, root, false
            ))
        }
    }
}
