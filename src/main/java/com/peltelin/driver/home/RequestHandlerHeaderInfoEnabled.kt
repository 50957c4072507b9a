/*
 * Exposes the handler's isInfoEnabled result as a no-argument Boolean function, asked again on
 * each invoke.
 */
package com.peltelin.driver.home

import kotlin.jvm.internal.Lambda

//header info
internal class RequestHandlerHeaderInfoEnabled(private val requestHandler: HomeRepository.RequestHandler) :
    Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean = isHeaderInfoEnabled()

    fun isHeaderInfoEnabled(): Boolean = requestHandler.isInfoEnabled()
}
