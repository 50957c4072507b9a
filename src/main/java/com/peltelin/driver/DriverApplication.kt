package com.peltelin.driver

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService

/**
 * The app's start: sets up what the app-wide code needs.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ContextProviderService.getInstance().setApp(this)
    }
}
