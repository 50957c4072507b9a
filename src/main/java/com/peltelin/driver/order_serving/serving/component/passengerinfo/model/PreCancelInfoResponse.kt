package com.peltelin.driver.order_serving.serving.component.passengerinfo.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the backend says before a cancel.
 */
class PreCancelInfoResponse : BaseNetResponse() {
    class CancelInfo : Serializable {
        /** How the order will be reassigned after the cancel. */
        class ReassignInfo(
            @SerializedName("title") val title: String? = null,
            @SerializedName("content") val content: String? = null,
        ) : Serializable
    }
}
