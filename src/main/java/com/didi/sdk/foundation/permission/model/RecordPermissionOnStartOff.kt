/*
 * Describes the RECORD_AUDIO permission with fixed values: request code 4, scene 0, not
 * compulsive, and checked when a page starts. Checking is delegated to the RecordPermission class.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class RecordPermissionOnStartOff : PermissionServiceProvider.Permission {
    override fun getCheckerClz(): Class<RecordPermission> {
        return RecordPermission::class.java
    }

    override fun getRequestCode(): Int {
        return 4
    }

    override fun getString(): String {
        return "android.permission.RECORD_AUDIO"
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun checkOnPageStarted(): Boolean {
        // Returning true asks for this permission to be checked as soon as a page starts.
        return true
    }

    override fun getDesc(): String {
        return "麦克风"
    }

    override fun getScene(): Int {
        return 0
    }
}
