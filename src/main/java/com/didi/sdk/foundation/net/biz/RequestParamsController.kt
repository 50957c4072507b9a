package com.didi.sdk.foundation.net.biz

/**
 * Controls the common params of requests.
 */
class RequestParamsController {
    /** Which params to drop from requests. */
    class Config {
        /** Drops params from the requests of one url. */
        interface RemoveParamOpI
    }
}
