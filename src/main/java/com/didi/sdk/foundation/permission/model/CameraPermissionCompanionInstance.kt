/*
 * Factory object that returns a new CameraPermission on every create or invoke call.
 */
package com.didi.sdk.foundation.permission.model

internal object CameraPermissionCompanionInstance: Function0<CameraPermission> {
  fun create():CameraPermission = CameraPermission()
  override operator fun invoke():CameraPermission = create()
}
