/*
 * Wraps the base network response for the home screen and adds a Gson-mapped, generic data
 * payload.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 首页网请返回数据格式
 */
open class HomeResponse<T> : BaseNetResponse() {

    @SerializedName("data")
    @JvmField
    var data: T? = null
}
