/*
 * Exposes request-parameter control config lookups, one keyed by a Uri and one global; neither
 * reads anything, and both return null.
 */
package com.didi.sdk.foundation.net.apollo

import android.net.Uri
import com.didi.sdk.foundation.net.biz.RequestParamsController

class NetReqParamsControlApollo{
    /**
     * 本地配置，目前始终返回 null
     */
    fun getLocalGlobalConfig(uri: Uri): RequestParamsController.Config.RemoveParamOpI? {
        return null;
    }

    /**
     * The nullable return type makes callers handle the missing config.
     */
    fun getApolloConfig(): RequestParamsController.Config? {
        return null;
    }


}
