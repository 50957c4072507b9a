/*
 * Formats a non-negative second count as whole minutes and leftover seconds through a localized
 * string resource that receives both numbers.
 */
package com.didi.sdk.foundation.map.time

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeUtil {

    @JvmStatic
    fun changeTimeToStr(timeUnitSecond: Long): String {
        val second = if (timeUnitSecond >= 0) timeUnitSecond else 0L
        val minute = TimeUnit.SECONDS.toMinutes(second)
        val text = ContextProviderService.getInstance().getContext().getString(R.string.common_txt_minute_second)
        // Remainder example: 125 seconds gives minute 2 and 5 seconds; negative input was clamped
        // to 0 first.
        return String.format(text, minute, second - TimeUnit.MINUTES.toSeconds(minute))
    }

}
