package com.peltelin.driver.msg

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.msg.db.MsgDatabase

/**
 * Where messages go: the app's message table, which the message box lists.
 */
object MsgRouter {
    private fun db() = MsgDatabase(ContextProviderService.getInstance().context)

    @JvmStatic
    fun dispatch(msg: HomeMsg) {
        db().use { it.insert(msg) }
    }

    /** The signed-in driver's messages, newest first. */
    @JvmStatic
    fun messages(): List<HomeMsg> = db().use { it.query(DriverInfoService.getInstance().uid) }
}
