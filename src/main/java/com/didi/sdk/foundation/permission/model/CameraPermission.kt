/*
 * Handles the camera permission. Before a request it shows the first-stage title and message. A
 * grant goes straight to the caller's callback. A denial opens a second-stage dialog whose two
 * buttons run either a denial task or a new request task. It also hands out one permission object
 * per camera scene and one lazily created shared instance.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.dialog.PermissionDialogs

class CameraPermission : AbsPermission(),
    PermissionServiceProvider.CameraPermission {
    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
        // Explains why the camera is needed before the system prompt appears; the permission
        // argument is not used for this text.
        showPermissionRequestDesc(
            activity,
            PermissionDialogs.getFirstTitle(),
            PermissionDialogs.getFirstMessage()
        )
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // Both tasks are built ahead of time so the dialog can run whichever one the user picks.
        // The request task takes this instance as its owner, so a retry goes back through this
        // class.
        val deniedTask = PermissionDeniedTask(callback, permission)
        val requestTask = PermissionRequestTask(
            this,
            activity,
            permission,
            callback
        )
        // The not_open label is paired with deniedTask and the go_open label with requestTask;
        // swapping the pairs would reverse what each button does.
        showPermissionDialog(
            activity,
            PermissionDialogs.getSecondTitle(),
            PermissionDialogs.getSecondMessage(),
            PermissionResources.getString(R.string.not_open),
            deniedTask,
            PermissionResources.getString(R.string.go_open),
            requestTask
        )
    }

    override fun getOnFaceVerify(): PermissionServiceProvider.Permission {
        // Each call builds a new object rather than reusing a cached one; the same holds for the
        // two getters below.
        return FaceVerifyPermission()
    }

    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return H5TakePicPermission()
    }

    override fun getOnScanCode(): PermissionServiceProvider.Permission {
        return ScanCodePermission()
    }

    companion object {
        /**
         * Numeric scene identifiers for face verify, H5 photo capture and code scanning.
         */
        const val SCENE_FACE_VERITY = 0
        const val SCENE_H5_TAKE_PIC = 1
        const val SCENE_SCAN_CODE = 2

        /**
         * Kotlin's default lazy is synchronized, so every thread calling get receives the same
         * single instance.
         */
        private val instanceDelegate = lazy { CameraPermission() }

        @JvmStatic
        fun get(): CameraPermission {
            return resolveInstance()
        }

        private fun resolveInstance(): CameraPermission {
            return instanceDelegate.value
        }
    }
}
