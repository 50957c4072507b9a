package com.peltelin.driver

import android.app.Application

/**
 * The app's start: sets up what the app-wide code needs.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
