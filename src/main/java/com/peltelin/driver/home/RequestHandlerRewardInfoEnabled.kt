/*
 * Offers the handler's isInfoEnabled check as a no-argument Boolean function that is asked again
 * on every invoke.
 */
package com.peltelin.driver.home

import kotlin.jvm.internal.Lambda

//Reward info
internal class RequestHandlerRewardInfoEnabled(private val requestHandler: HomeRepository.RequestHandler) : Lambda<Boolean>(0),
    Function0<Boolean> {

    override fun invoke(): Boolean = isRewardInfoEnabled()

    fun isRewardInfoEnabled(): Boolean = requestHandler.isInfoEnabled()
}
