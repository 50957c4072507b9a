/*
 * Function object that puts the held oid into an intent's serial strive-oid extra and returns that
 * intent.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.Intent

internal class SerialOrderOidExtra(private val oid: String) : (Intent) -> Intent {
    private fun putStriveOid(intent: Intent) = intent.putExtra("param_serial_strive_oid", oid)
    override fun invoke(intent: Intent): Intent {
        return putStriveOid(intent)
    }
}
