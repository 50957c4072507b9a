/*
 * Runs process-wide setup when the application starts.
 */
package com.peltelin.driver

import android.app.Application
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.kf.universal.base.hybrid.PayHybridModule
import com.peltelin.driver.dynamic.KfDynamicHelper
import com.peltelin.stub.push.PushLink

/**
 * The app's start: sets up what the app-wide code needs.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Registered first, so ScreenUtil and DynamicResourceLoader, which read this context, have
        // it.
        ContextProviderService.getInstance().setApp(this)
        // Exports PayHybridModule to hybrid pages under its module name.
        FusionEngine.export(PayHybridModule.HYBRID_MODULE_NAME, PayHybridModule::class.java)
        KfDynamicHelper.init(this)
        // Hands DiPushCenter::dispatch to PushLink as its receiver.
        PushLink.getInstance().setReceiver(DiPushCenter::dispatch)
    }
}
