package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.peltelin.driver.msg.db.HomeMsg

/**
 * A payment-received message.
 */
class PaidHomeMsg : HomeMsg() {
    companion object {
        /** Throws on a payload that is not a message. */
        @JvmStatic
        fun parse(json: String): PaidHomeMsg? = Gson().fromJson(json, PaidHomeMsg::class.java)?.apply { type = TYPE_PAID }
    }
}
