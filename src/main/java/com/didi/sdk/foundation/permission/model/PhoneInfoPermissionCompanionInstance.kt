/*
 * Factory object that returns a new PhoneInfoPermission on every create or invoke call.
 */
package com.didi.sdk.foundation.permission.model

internal object PhoneInfoPermissionCompanionInstance: Function0<PhoneInfoPermission> {
  fun create():PhoneInfoPermission = PhoneInfoPermission()
  override operator fun invoke():PhoneInfoPermission = create()
}
