/*
 * Turns the handler's isInfoEnabled check into a no-argument Boolean function that asks the
 * handler on each invoke.
 */
package com.peltelin.driver.home

import kotlin.jvm.internal.Lambda

//loc info
internal class RequestHandlerLocInfoEnabled(private val requestHandler: HomeRepository.RequestHandler) : Lambda<Boolean>(0),
    Function0<Boolean> {

    override fun invoke(): Boolean = isLocInfoEnabled()

    fun isLocInfoEnabled(): Boolean = requestHandler.isInfoEnabled()
}
