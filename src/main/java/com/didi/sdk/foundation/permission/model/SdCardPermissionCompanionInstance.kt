/*
 * Factory object that returns a new SdCardPermission on every create or invoke call.
 */
package com.didi.sdk.foundation.permission.model

internal object SdCardPermissionCompanionInstance: Function0<SdCardPermission> {
  fun create():SdCardPermission = SdCardPermission()
  override operator fun invoke():SdCardPermission = create()
}
