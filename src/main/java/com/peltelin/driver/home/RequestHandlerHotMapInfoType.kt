/*
 * Gives the handler's infoType as a no-argument Int function; nothing is cached, so each invoke
 * reads it again.
 */
package com.peltelin.driver.home

import kotlin.jvm.internal.Lambda

//Hot map info
internal class RequestHandlerHotMapInfoType(private val requestHandler: HomeRepository.RequestHandler) :
    Lambda<Int>(0), Function0<Int> {

    override fun invoke(): Int = getHotMapInfoType()

    fun getHotMapInfoType(): Int = requestHandler.infoType()
}
