package com.peltelin.driver

import android.app.Application
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.business.api.ContextProviderService
import com.kf.universal.base.hybrid.PayHybridModule
import com.peltelin.driver.dynamic.KfDynamicHelper

/**
 * The app's start: sets up what the app-wide code needs.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ContextProviderService.getInstance().setApp(this)
        FusionEngine.export(PayHybridModule.HYBRID_MODULE_NAME, PayHybridModule::class.java)
        KfDynamicHelper.init(this)
    }
}
