/*
 * Runs one round of fetches for a RequestHandler, steered by its flags. It resets pendingCount to
 * zero. For each set flag it builds a loc, hot map or reward request, counts each one built and
 * hands it on. It starts a business API call for flag 8. Last, it sends the requests if flag 64 is
 * set.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.BusinessApiService
import kotlin.jvm.internal.Lambda

//performRequest
internal class RequestHandlerPerformRequest(private val requestHandler: HomeRepository.RequestHandler) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        dispatchRequest()
    }

    // When no request is built, its flags are cleared and Unit is handed on instead of null
    fun dispatchRequest() {
        // Reset first so the count reflects only requests built in this pass.
        requestHandler.pendingCount.set(0)
        // Flag 2 or 4 alone is enough for one loc fetch, and a missing result clears both flags.
        if (requestHandler.hasFlag(2) || requestHandler.hasFlag(4)) {
            var loc: Any? = requestHandler.fetchLocInfo()
            if (loc != null) {
                requestHandler.pendingCount.incrementAndGet()
            } else {
                requestHandler.clearFlag(2)
                requestHandler.clearFlag(4)
                loc = Unit
            }
            requestHandler.handleLocInfo(loc)
        }
        if (requestHandler.hasFlag(8)) {
            // This call is not added to pendingCount, and its callback is given this object.
            BusinessApiService.getInstance().request(HomeRepository.InnerCallback(this))
        }
        if (requestHandler.hasFlag(32)) {
            var hotInfo: Any? = requestHandler.fetchHotMapInfo()
            if (hotInfo != null) {
                requestHandler.pendingCount.incrementAndGet()
            } else {
                requestHandler.clearFlag(32)
                hotInfo = Unit
            }
            requestHandler.handleHotMapInfo(hotInfo)
        }
        if (requestHandler.hasFlag(512)) {
            var activityInfo: Any? = requestHandler.fetchRewardInfo()
            if (activityInfo != null) {
                requestHandler.pendingCount.incrementAndGet()
            } else {
                requestHandler.clearFlag(512)
                activityInfo = Unit
            }
            requestHandler.handleRewardInfo(activityInfo)
        }
        if (requestHandler.hasFlag(64)) {
            // This runs after every fetch above, so pendingCount is already final when the
            // requests go out.
            requestHandler.sendRequests()
        }
    }
}
