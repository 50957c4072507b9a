/*
 * Declares an RPC service interface with no methods of its own, annotated with the "/mapapi"
 * string and the UrlRpcInterceptorV2 and RootCATransporter classes.
 */
package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;

@com.didichuxing.foundation.rpc.annotation.nineteenklwcvihg(nineteenhugzgtdqj = "/mapapi")
@com.didichuxing.foundation.rpc.annotation.nineteenzijqcqjg(nineteenhugzgtdqj = UrlRpcInterceptorV2.class)
@com.didichuxing.foundation.rpc.annotation.nineteeneshnrdvr(nineteenmntmhp = RootCATransporter.class)
public interface MapRpcService extends com.didichuxing.foundation.rpc.nineteeneshnrdvr {

}
