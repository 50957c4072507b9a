package com.peltelin.driver.util

import android.content.Context
import com.didi.sdk.business.api.WebPageApi
import com.peltelin.driver.R

/**
 * The driver's way to customer service: its H5 page (a setting in the resources).
 */
object CustomerServiceUtil {
    @JvmStatic
    fun contactCustomerService(context: Context) {
        WebPageApi.getInstance().openUrl(context, context.getString(R.string.customer_service_url))
    }
}
