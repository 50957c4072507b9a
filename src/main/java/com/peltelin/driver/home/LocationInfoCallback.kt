/*
 * On success, stores the returned location info in the shared homePageInfo. On every outcome
 * (success, error response or failure) it posts a sticky LoadingStatus(false) so the location
 * refresh button leaves its loading state.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.home.model.HomeLocNetResponse
import org.greenrobot.eventbus.EventBus

class LocationInfoCallback(val requestHandler: HomeRepository.RequestHandler, onSuccess: (HomeLocNetResponse) -> Unit, onFail: (HomeLocNetResponse) -> Unit) : HomeRepository.InnerCallback<HomeLocNetResponse>(onSuccess, onFail) {
    override fun onResponseSuccess(response: HomeLocNetResponse) {
        requestHandler.homePageInfo.locInfo = response.data
        // Posting it sticky lets a subscriber that registers later still receive the stopped
        // state.
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
    }

    override fun onResponseError(response: HomeLocNetResponse?) {
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
    }

    override fun onFail(response: BaseNetResponse?) {
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
    }

}
