/*
 * Copies the index-menu response's data info, driver info and quick links into the shared
 * homePageInfo and records registration in DriverInfoStorage. An error response or a failed
 * request installs a default driver info instead.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.passport.DriverInfoStorage
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.home.model.NIndexMenuResponse

class IndexMenuCallback(val requestHandler: HomeRepository.RequestHandler, onSuccess: (NIndexMenuResponse) -> Unit, onFail: (NIndexMenuResponse) -> Unit) : HomeRepository.InnerCallback<NIndexMenuResponse>(onSuccess, onFail) {
    override fun onResponseSuccess(response: NIndexMenuResponse) {
        requestHandler.homePageInfo.dataInfo =
            response.data?.dataInfo?.apply {
                forEach {
                    // Any unit that TextUtil.isEmpty reports as empty is replaced with an empty
                    // string.
                    it.unit = if (TextUtil.isEmpty(it.unit)) "" else it.unit
                }
            }
        requestHandler.homePageInfo.driverInfo = response.data?.driverInfo
        requestHandler.homePageInfo.quickLinks = response.data?.quickLinks
        // Registered only when regStatus is 1. If data or driver info is missing, it counts as 0,
        // so the driver is recorded as unregistered.
        DriverInfoStorage.getInstance().setRegistered(
            (response.data?.driverInfo?.regStatus ?: 0) == 1
        )
    }

    override fun onResponseError(response: NIndexMenuResponse?) {
        // Fall back to a default driver info
        requestHandler.homePageInfo.driverInfo = NIndexMenuResponse.Data.DriverInfo().apply {
            regStatus = 1
            titleImgUrl = ""
        }
    }

    override fun onFail(response: BaseNetResponse?) {
        // Fall back to a default driver info and mark the page as loaded
        requestHandler.homePageInfo.driverInfo = NIndexMenuResponse.Data.DriverInfo().apply {
            regStatus = 1
            titleImgUrl = ""
        }
        // Only this failure path notifies and sets loaded; the error-response path leaves both
        // untouched.
        requestHandler.homePageInfo.notifyChanged()
        requestHandler.homePageInfo.loaded = true
    }
}
