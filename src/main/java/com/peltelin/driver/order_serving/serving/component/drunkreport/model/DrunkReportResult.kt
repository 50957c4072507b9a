package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.R
import java.io.Serializable

/**
 * data is null when the response has no data object.
 */
class DrunkReportResult(@SerializedName("data") val data:Data?): BaseNetResponse() {

    /**
     * Gson may build this without running the constructor, so a missing show_time arrives as null
     * rather than 3; read values through the getters, which reapply the defaults.
     */
    class Data(
        @SerializedName("icon_url") val iconUrl:String?,
        @SerializedName("content") val content:String?,
        @SerializedName("show_time") val showDurationInSecond:Int? = 3
    ): Serializable {
        // Falls back to the default success tips when the server sends no content
        fun getContentOrDefault() =
            content ?: ContextProviderService.getInstance().context.getString(R.string.hh_main_drunk_report_succeed_tips)

        // Only positive durations are used, otherwise 3 seconds
        fun getShowDurationOrDefault() = showDurationInSecond?.takeIf { it > 0 } ?: 3
    }
}
