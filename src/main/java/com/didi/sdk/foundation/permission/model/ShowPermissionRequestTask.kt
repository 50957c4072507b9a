/*
 * Defers a location permission request: it captures the owner, activity, permission and callback,
 * and later passes them to the owner's requestPermissionWithDialog.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * As a Runnable it can be given to code that runs an action later. All its state is fixed at
 * construction, and it only works with a LocationPermission owner.
 */
internal class ShowPermissionRequestTask(
    owner: LocationPermission,
    fragmentActivity: FragmentActivity,
    permission: PermissionServiceProvider.Permission,
    requestCallback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    private val owner: LocationPermission = owner
    private val permission: PermissionServiceProvider.Permission = permission
    private val callback: PermissionServiceProvider.RequestCallback? = requestCallback
    private val activity: FragmentActivity = fragmentActivity
    /**
     * Hands the stored values to the owner unchanged, so a null callback stays null.
     */
    override fun run() {
        owner.requestPermissionWithDialog(activity, permission, callback)
    }
}
