/*
 * Handles a denied permission. It releases the permission, notifies the callback, and then picks a
 * type-specific dialog from RecordPermission based on permission.type. It reports the outcome and
 * caches any dialog it shows in RecordPermission's fragment map under that type. invoke runs
 * invokeDenied.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionProvider.Permission
import com.didi.sdk.business.api.PermissionProvider.PermissionCallback
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.tools.utils.ThreadUtils
import java.lang.ref.WeakReference

internal class RecordPermissionHandlePermissionDenied(private val recordPermission:RecordPermission,private val permission:Permission,private val callback:PermissionCallback?,private val activity:FragmentActivity): Function0<Unit> {

  fun invokeDenied() {
    // For every type, the permission is released and onDenied is fired before any dialog handling.
    recordPermission.releasePermission(permission)
    callback?.onDenied(permission)
    var dialogFragment: androidx.fragment.app.nineteenmtceri? = null
    when(permission.type) {
      0 -> {
        dialogFragment = recordPermission.handleOrderCard(activity,callback,permission)
        // Types 0, 1 and 2 each report their own code (6, 7, 12), with "2" when a dialog was
        // returned and "0" when none was.
        if(dialogFragment != null) {
          RecordPermission.report(6, "2")
          OmegaTracker.getInstance().trackEvent(
            "kf_home_orderInErrCard_sw",
            mapOf(
              Pair("page", "home")
            )
          )
        }else{
          RecordPermission.report(6, "0")
        }
      }
      1 -> {
        dialogFragment = recordPermission.handleOnlineState(activity,callback,permission)
        // The online service is set to permissionDenied for this type whether or not a dialog
        // appears.
        OnlineStateService.getInstance().updateState(OnlineStateServiceProvider.OnlineState.permissionDenied())
        if(dialogFragment != null) {
          RecordPermission.report(7, "2")
        }else{
          RecordPermission.report(7, "0")
        }
      }
      2 -> {
        dialogFragment = recordPermission.handleRecording(activity,callback,permission)
        if(dialogFragment != null) {
          RecordPermission.report(12, "2")
          RecordService.getInstance().getAudioConfig()?.let {
            // The forbidden duration is stored under the record key only when a dialog was shown
            // and an audio config exists.
            val forbiddenDuration = getForbiddenDuration(it)

            ThreadUtils.putValue(recordPermission.getRecordKey(), forbiddenDuration)
          }
        }else{
          RecordPermission.report(12, "0")
        }
      }
      // The camera type may show a dialog but sends no report.
      3 -> {
        dialogFragment = recordPermission.handleCamera(activity,callback,permission)
      }
    }
    // The map holds only a WeakReference, so it does not keep the dialog alive. Unknown types
    // leave this null, and nothing is stored.
    if(dialogFragment != null) {
      recordPermission.getFragmentMap()[permission.type] = WeakReference(dialogFragment)
    }
  }

  override operator fun invoke() {
    invokeDenied()
  }
}
