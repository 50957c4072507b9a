/*
 * Obtains the instant-order list view model scoped to a given ViewModelStoreOwner and returns it
 * as a ViewModelHolder for OrderSelectorViewModelFactory.
 */
package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel

internal class ViewModelCreator : OrderSelectorViewModelFactory.Creator {
    fun createViewModel(owner: ViewModelStoreOwner): InstantOrderListViewModel {
        // ViewModelProvider reuses the owner's stored instance when present, so repeated calls
        // share one view model.
        return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
    }

    override fun create(owner: ViewModelStoreOwner): OrderSelectorActivity.ViewModelHolder {
        return createViewModel(owner)
    }
}
