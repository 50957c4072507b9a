/*
 * Exposes the handler's infoType as a no-argument Int function, read anew on each invoke.
 */
package com.peltelin.driver.home

import kotlin.jvm.internal.Lambda

//Reward info
internal class RequestHandlerRewardInfoType(private val requestHandler: HomeRepository.RequestHandler) : Lambda<Int>(0),
    Function0<Int> {

    override fun invoke(): Int = getRewardInfoType()

    fun getRewardInfoType(): Int = requestHandler.infoType()
}
