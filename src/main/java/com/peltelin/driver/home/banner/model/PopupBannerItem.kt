package com.peltelin.driver.home.banner.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The popup banners the backend hands the home screen.
 */
class PopupBannerItem(@SerializedName("popup_banners") val items: List<Data>? = null) {

    /** One banner: an image or a web page, with where a click jumps to. */
    class Data(
        @SerializedName("popup_id") val popupId: String? = null,
        @SerializedName("banner_id") val bannerId: String? = null,
        @SerializedName("type") val type: Int = TYPE_IMAGE,
        @SerializedName("url") val url: String? = null,
        @SerializedName("jump_url") val jumpUrl: String? = null,
        @SerializedName("track_info") val trackInfo: String? = null,
        @SerializedName("web_config") val webConfig: WebConfig? = null,
    ) : Serializable

    /** How a web banner is shown: its height is `ratio` times its width. */
    class WebConfig(@SerializedName("ratio") val ratio: Float = 1f) : Serializable

    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_WEB = 1
    }
}
