/*
 * Compile-time location report constants: two request values, an upload count cap, two string keys
 * and a default maximum location age.
 */
package com.didi.sdk.business.location_report

class LocationReportConstants {

    companion object {

        const val REQ_UP_ORDR_TRACK = Int.MAX_VALUE

        const val REQ_UP_BASIC_INFO = 10

        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 12

        const val PARAM_COLLECT_INFO = "param_collect_info"

        const val PARAMS_OID = "params_oid"

        const val DEFAULT_MAX_LOC_AGE = 500

    }

}
