/*
 * Result codes; RESULT_VERSION holds the same 2011 as ServingCode.VERSION_2011.
 */
package com.didi.sdk.business.api.serving.status;

public interface ServingResult {
    int RESULT_FAILURE = -2;
    int RESULT_UNKNOWN = 1;
    int RESULT_SUCCESS = 2;
    int RESULT_ABORTED = 4;
    int RESULT_VERSION = 2011;
    int RESULT_PENDING = 1025;
}
