/*
 * Switches the home fragment between its list and a network-error layout, so exactly one of the
 * two is visible after each change of the observed flag.
 */
package com.peltelin.driver.home.component.mainview

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R

internal class NetErrorObserver(private val homeFragment: HomeFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        toggleNetError(t)
    }

    fun toggleNetError(show: Boolean) {
        if (show) {
            // The !! throws if the observer fires while the fragment has no view, before it is
            // created or after it is destroyed.
            homeFragment.view!!.findViewById<RecyclerView>(R.id.homeListView).visibility =
                View.GONE
            homeFragment.view!!.findViewById<LinearLayout>(R.id.net_error_layout).visibility =
                View.VISIBLE
        } else {
            homeFragment.view!!.findViewById<LinearLayout>(R.id.net_error_layout).visibility =
                View.GONE
            homeFragment.view!!.findViewById<RecyclerView>(R.id.homeListView).visibility =
                View.VISIBLE
        }
    }

}
