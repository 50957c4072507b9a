/*
 * Handles a granted permission by first calling the optional callback's onGranted and then
 * releasing the permission through RecordPermission; invoke runs invokeGranted.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionProvider.Permission
import com.didi.sdk.business.api.PermissionProvider.PermissionCallback

internal class RecordPermissionHandlePermissionGranted(private val recordPermission:RecordPermission,private val callback:PermissionCallback?,private val permission:Permission): Function0<Unit> {

  fun invokeGranted() {
    callback?.onGranted(permission)
    recordPermission.releasePermission(permission)
  }

  override operator fun invoke() {
    invokeGranted()
  }
}
