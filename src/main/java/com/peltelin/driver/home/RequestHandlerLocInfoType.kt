/*
 * Hands out the handler's infoType through a no-argument Int function, read again on each invoke.
 */
package com.peltelin.driver.home

import kotlin.jvm.internal.Lambda

//loc info
internal class RequestHandlerLocInfoType(private val requestHandler: HomeRepository.RequestHandler) : Lambda<Int>(0),
    Function0<Int> {

    override fun invoke(): Int = getLocInfoType()

    fun getLocInfoType(): Int = requestHandler.infoType()
}
