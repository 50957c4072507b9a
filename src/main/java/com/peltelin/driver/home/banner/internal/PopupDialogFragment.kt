/*
 * A dialog fragment that reads its banner list from its arguments, builds a
 * PopupBannerPagerAdapter on the child fragment manager and sets it on the pager. Page close
 * events reach OnViewCreatedCloseHandler through the adapter callback. closeAll and onDismiss both
 * set closed, so closeAll dismisses at most once. The dismiss listener is told on every onDismiss.
 */
package com.peltelin.driver.home.banner.internal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import java.util.ArrayList

/**
 * The popup dialog: one pager page per banner.
 */
class PopupDialogFragment : DialogFragment() {

    /** Told when the dialog goes away. */
    interface OnDismissListener {
        fun onDismiss()
    }

    private var dismissListener: OnDismissListener? = null
    private var closed = false
    /**
     * Set in onViewCreated, so reading it earlier throws.
     */
    lateinit var adapter: PopupBannerPagerAdapter
        private set

    fun setOnDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_popup_banner, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is read from the arguments on each view creation, so a recreated fragment gets
        // its items back from the saved arguments.
        val items = requireArguments().getSerializable(KEY_ITEMS) as List<PopupBannerItem.Data>
        // childFragmentManager ties the pages to this dialog's lifecycle.
        adapter = PopupBannerPagerAdapter(childFragmentManager, items)
        adapter.callback = OnViewCreatedCloseHandler(this)
        view.findViewById<ViewPager>(R.id.popup_pager).adapter = adapter
    }

    /** Closes every popup page. */
    fun closeAll() {
        if (!closed) {
            closed = true
            dismissFragment(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closed = true
        dismissListener?.onDismiss()
    }

    companion object {
        private const val KEY_ITEMS = "items"

        fun newInstance(items: List<PopupBannerItem.Data>) = PopupDialogFragment().apply {
            // Copied into an ArrayList so the Bundle gets a Serializable list.
            arguments = Bundle().apply { putSerializable(KEY_ITEMS, ArrayList(items)) }
        }

        @JvmStatic
        fun dismissFragment(fragment: PopupDialogFragment) {
            if (fragment.isAdded) {
                // dismissAllowingStateLoss does not throw when the state is already saved; a
                // fragment that is not added is left alone.
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
