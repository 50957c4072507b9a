package com.peltelin.driver.msg.db

import com.google.gson.annotations.SerializedName

/**
 * A message of the home message box, as a push delivers it and as the message table keeps it.
 */
open class HomeMsg {
    @SerializedName("type")
    @JvmField
    var type: Int = TYPE_NORMAL

    @SerializedName("title")
    @JvmField
    var mTitle: String? = null

    @SerializedName("content")
    @JvmField
    var mContent: String? = null

    /** The driver the message belongs to; null for whoever is signed in. */
    @JvmField
    var mUid: String? = null

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_PAID = 1
        const val TYPE_REGISTER_RESULT = 2
    }
}
