/*
 * SPI contract in which each handler claims one message type and receives that message's raw
 * string payload.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface CommonDiPushListener {
    fun getTargetMsgType(): Int

    @Throws(Throwable::class)
    fun onReceived(s: String?)
}
