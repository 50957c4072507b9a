/*
 * Reads the location toggle state from LocationService and hands it to a SwitchCallback;
 * implementing Function0 lets an instance be passed as a task that calls invokeCheck.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionProvider.Permission
import com.didi.sdk.foundation.permission.model.LocationPermission.SwitchCallback
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * 检查开关
 */
internal class LocationPermissionCheckSwitchState(private val callback:SwitchCallback,private val permission:Permission): Function0<Unit> {

  fun invokeCheck() {
    val state = LocationService.getInstance().getToggleState()
    // The state is read on the calling thread, and only the callback dispatch goes through
    // ThreadUtils.runOnUiThread.
    ThreadUtils.runOnUiThread{
      // Any code other than 0, 1 or 2 goes to onCheckFailed.
      when (state){
        0 -> callback.onSwitchOff(permission)
        1 -> callback.onSwitchOn(permission)
        2 -> callback.onNotSupported(permission)
        else -> callback.onCheckFailed(permission)
      }
    }
  }

  override operator fun invoke() {
    invokeCheck()
  }
}
