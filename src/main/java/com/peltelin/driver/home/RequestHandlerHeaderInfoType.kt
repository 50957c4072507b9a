/*
 * Presents the handler's infoType as a no-argument Int function, read afresh on every invoke.
 */
package com.peltelin.driver.home

import kotlin.jvm.internal.Lambda

//header info
internal class RequestHandlerHeaderInfoType(private val requestHandler: HomeRepository.RequestHandler) :
    Lambda<Int>(0), Function0<Int> {

    override fun invoke(): Int = getHeaderInfoType()

    fun getHeaderInfoType(): Int = requestHandler.infoType()
}
