package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.peltelin.driver.msg.db.HomeMsg

/**
 * A sign-up result message.
 */
class RegisterResultHomeMsg : HomeMsg() {
    companion object {
        /** Throws on a payload that is not a message. */
        @JvmStatic
        fun parse(json: String): RegisterResultHomeMsg? =
            Gson().fromJson(json, RegisterResultHomeMsg::class.java)?.apply { type = TYPE_REGISTER_RESULT }
    }
}
