package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

/**
 * One shared instance that holds no state serves every call.
 */
object ExtFunUtilKtGetSelfViewModelInit : (ViewModel) -> Unit {
    // Default initializer: does nothing with the view model.
    override fun invoke(
        receiver: ViewModel
    ) {
    }
}
