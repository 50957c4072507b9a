/*
 * Wraps the handler's isInfoEnabled check as a no-argument Boolean function, so each invoke asks
 * the handler anew.
 */
package com.peltelin.driver.home

import kotlin.jvm.internal.Lambda

//Hot map info
internal class RequestHandlerHotMapInfoEnabled(private val requestHandler: HomeRepository.RequestHandler) :
    Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean = isHotMapInfoEnabled()

    fun isHotMapInfoEnabled(): Boolean = requestHandler.isInfoEnabled()
}
