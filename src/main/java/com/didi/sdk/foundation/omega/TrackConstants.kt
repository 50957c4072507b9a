/*
 * Groups string keys and host names as compile-time constants with one static lookup, which
 * @JvmStatic lets Java call directly on TrackConstants.
 */
package com.didi.sdk.foundation.omega

import android.content.Context
import kotlin.jvm.JvmStatic

class TrackConstants {
    companion object {

        const val KEY_COMPANY_ID = "company_id"
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"
        /**
         * Both hosts are bare names with no scheme, port or path.
         */
        const val OMEGA_HOST = "omgup.primary.example"
        const val MAS_HOST = "omgup.secondary.example"
        const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.partner.driver.fictitious"

        // No client id is resolved; always returns null.
        @JvmStatic
        fun getGetTuiCid(context: Context): String? {
            return null
        }
    }
}
