/*
 * Drives a fragment-state pager with one page per tab, keeping tab types and their fragments in
 * two parallel lists that setData rebuilds together.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.didi.sdk.business.orderselector.constants.OrderTabType

/**
 * Only the visible page reaches the resumed state; the others stay started.
 */
class PagesAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val factory = OrderSelectorFragmentFactory()
    private val tabs = ArrayList<OrderTabType>()
    private val fragments = ArrayList<Fragment>()

    override fun getPageTitle(position: Int): String {
        return tabs[position].title()
    }

    fun setData(tabs: List<OrderTabType>) {
        // Rebuild only when the tab list changed; tabs without a fragment are skipped
        tabs.takeUnless { it == this.tabs }?.let {
            this.tabs.clear()
            fragments.clear()

            // Both lists grow in the same step, so index i in tabs always titles the fragment at
            // index i.
            tabs.forEachIndexed { index, tab ->
                (factory.create(tab)
                    ?.also {
                        this.tabs.add(tabs[index])
                        fragments.add(it)
                    })
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        // Hands back the stored instance instead of building a new fragment.
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    // Forces the pager to recreate all pages after the data changes
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
