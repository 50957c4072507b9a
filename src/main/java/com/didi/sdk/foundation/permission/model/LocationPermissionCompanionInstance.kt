/*
 * Factory object that returns a new LocationPermission on every create or invoke call.
 */
package com.didi.sdk.foundation.permission.model

internal object LocationPermissionCompanionInstance: Function0<LocationPermission> {
  fun create():LocationPermission = LocationPermission()
  override operator fun invoke():LocationPermission = create()
}
