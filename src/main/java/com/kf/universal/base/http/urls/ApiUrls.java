/*
 * Holds string constants for two service hosts and three path prefixes, each path starting with a
 * slash so it can follow a host.
 */
package com.kf.universal.base.http.urls;

public class ApiUrls {
    public static final String PAY_HOST = "https://pay.example";
    public static final String COMMON_HOST = "https://common.example";
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
    public static final String WEB_WALLET_PAY_PATH = "/web_wallet/passenger/pay";
}
