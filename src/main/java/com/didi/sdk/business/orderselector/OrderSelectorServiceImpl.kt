package com.didi.sdk.business.orderselector

import android.content.Context
import com.didi.sdk.business.api.ApolloServiceProvider
import com.didi.sdk.business.api.ServiceConfigs
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.google.gson.Gson

/**
 * The app's order-selector service (registered for the service loader): shows the order-selector
 * page and answers its config, which comes from the remote toggle's "config" param.
 */
class OrderSelectorServiceImpl : OrderSelectorServiceProvider {

    override fun show(tabIndex: Int, context: Context, orderCityId: String?, serviceCode: String?,
                      rids: String?, imei: String?) {
        OrderSelectorActivity.start(context)
    }

    override fun getConfig(): ServiceConfigs.OrderSelectorConfig? {
        val toggle = ApolloServiceProvider.getInstance().getToggle(CONFIG_TOGGLE)
        if (!toggle.allow()) {
            return null
        }
        val json = toggle.getExperiment().getParam("config", "")
        return if (json.isEmpty()) null else Gson().fromJson(json, ServiceConfigs.OrderSelectorConfig::class.java)
    }

    companion object {
        const val CONFIG_TOGGLE = "kfdriver_order_selector_config"
    }
}
