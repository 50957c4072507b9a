/*
 * Starts the Hummer SDK in the background whenever an engine is constructed, passing the app
 * context, a tracker adapter and a namespace.
 */
package com.didi.casper.hummermodule

import com.didi.casper.core.base.util.CAStringUtil
import com.didi.hummer.HummerConfig
import com.didi.hummer.HummerSDK
import com.didi.hummer.trace.DefaultTrackerAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CAHummerRenderEngine {

    init {
        // Initializes the Hummer SDK with the Casper tracker and namespace
        GlobalScope.launch {
            // Runs on GlobalScope, so the constructor returns before the SDK is ready, and every
            // new instance launches another init call.
            HummerSDK.init(
                CAStringUtil.getContext(),
                HummerConfig.Builder()
                    .setTrackerAdapter(DefaultTrackerAdapter("Casper", "1.0.0"))
                    .setNamespace("CasperNamespace")
                    .build()
            )
        }
    }
}
