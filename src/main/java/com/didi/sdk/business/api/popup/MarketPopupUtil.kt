/*
 * Chooses popup source text: when the Apollo toggle allows, either the caller's string or the
 * experiment's configured text, otherwise an empty string.
 */
package com.didi.sdk.business.api.popup

import com.didichuxing.apollo.sdk.Apollo

object MarketPopupUtil {
    private const val KFDRIVER_POP_SOURCE_CONFIG = "kfdriver_pop_source_config"

    fun getSourceTxt(string: String?): String {
        val toggle = Apollo.getToggle(KFDRIVER_POP_SOURCE_CONFIG)
        if (toggle.allow()) {
            val experiment = toggle.getExperiment()
            // With use_service set to 1, a null or empty argument still falls through to
            // zx_act_main_part.
            if (experiment.getParam("use_service", 0) == 1) {
                if (!string.isNullOrEmpty()) return string
            }
            val s = experiment.getParam("zx_act_main_part","")
            if (!s.isNullOrEmpty()) return s
        }
        return "";
    }
}
