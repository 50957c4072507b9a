/*
 * Sends callback results to the page as a javascript: URL that calls DidiJSBridge.callback with
 * the callback id, a fixed 0 and the arguments. It runs that script in the web view and records it
 * with the view's runtime info.
 */
package com.didi.onehybrid.bridge;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import org.json.JSONObject;

public class ScriptCallback implements Callback {
    private static final String SCRIPT_FORMAT = "javascript:%s.callback(%d, %d %s);";

    private final String jsObjectName;
    private final Integer callbackId;

    private BridgeWebView webView;
    private FusionRuntimeInfo runtimeInfo;
    private String eventName;

    public ScriptCallback(BridgeWebView webView, Integer callbackId, String eventName) {
        this.webView = webView;
        this.jsObjectName = "DidiJSBridge";
        this.callbackId = callbackId;
        this.eventName = eventName;

        // The runtime info is read once here and reused on every invoke.
        runtimeInfo = webView.getRuntimeInfo();
    }

    @Override
    public void invoke(Object... dataArray) {
        // Each argument is appended after a comma; strings are written as quoted JSON string literals
        StringBuilder data = new StringBuilder();
        for (Object arg : dataArray) {
            data.append(",");
            if (arg instanceof String) {
                data.append(JSONObject.quote((String) arg));
            } else {
                data.append(String.valueOf(arg));
            }
        }
        // For example, callback id 5 with the arguments "ok" and 3 gives
        // javascript:DidiJSBridge.callback(5, 0 ,"ok",3); and with no arguments the call ends in
        // "0 )".
        String js = String.format(SCRIPT_FORMAT, jsObjectName, callbackId, 0, data.toString());
        webView.executeScript(js);
        runtimeInfo.recordCallback(eventName, js);
    }
}
