/*
 * SPI contract in which each handler claims several message types and receives each one as a
 * DmcMsg typed by T.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.message.DmcMsg
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface DmcDiPushListener<T> {

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)

    fun getTargetMsgTypes(): IntArray
}
