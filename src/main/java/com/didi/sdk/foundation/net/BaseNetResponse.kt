package com.didi.sdk.foundation.net

import com.google.gson.annotations.SerializedName

/**
 * The common part of every backend response.
 */
open class BaseNetResponse {
    @SerializedName("errno")
    @JvmField
    var errno: Int = 0

    @SerializedName("errmsg")
    @JvmField
    var errmsg: String? = null
}
