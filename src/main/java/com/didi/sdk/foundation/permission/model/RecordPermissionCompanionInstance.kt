/*
 * Factory object that returns a new RecordPermission on every create or invoke call.
 */
package com.didi.sdk.foundation.permission.model

internal object RecordPermissionCompanionInstance: Function0<RecordPermission> {
  fun create():RecordPermission = RecordPermission()
  override operator fun invoke():RecordPermission = create()
}
