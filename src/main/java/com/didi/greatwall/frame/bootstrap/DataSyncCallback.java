/*
 * Handles the server reply to a data sync for one component key. Every outcome writes a code into
 * resultMap and then passes the map to HttpReporter. Code 100000 caches non-empty extras under the
 * key and finishes the request callback. Any other code, and any I/O failure, builds a JSON object
 * with the details and fails the callback.
 */
package com.didi.greatwall.frame.bootstrap;

import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.HttpReporter;
import com.didichuxing.foundation.rpc.RpcManager.RpcCallback;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DataSyncCallback implements RpcCallback {

    final ComponentInitializer.RequestCallback requestCallback;

    final Map resultMap;

    final JSONObject extras;

    DataSyncCallback(ComponentInitializer.RequestCallback requestCallback, Map resultMap, JSONObject extras) {
        this.requestCallback = requestCallback;
        this.resultMap = resultMap;
        this.extras = extras;
    }

    @Override
    public void onSuccess(Object result) {
        handleResponse((BaseData) result);
    }

    public void handleResponse(BaseData data) {
        requestCallback.loader.logger.log("sync to server success,value = " + data);
        resultMap.put("code", data.code);
        // Other server codes map to failure codes: 100003 gives 1, and any other code, for example
        // 100001, gives 4. Each failure carries the server code and msg.
        if (data.code == 100000) {
            if (extras != null && extras.keys().hasNext()) {
                requestCallback.loader.cache.put(requestCallback.componentKey.getKey(), extras);
            }
            requestCallback.finish();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", data.code);
                jsonObject.put("msg", data.msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (data.code == 100003) {
                requestCallback.fail(1, jsonObject);
            } else {
                requestCallback.fail(4, jsonObject);
            }
        }
        HttpReporter.report(resultMap);
    }

    @Override
    public void onFailure(IOException exception) {
        // The value -1 marks a transport failure in the report, separate from any server code.
        resultMap.put("code", -1);
        requestCallback.loader.logger.log("sync to server fail,exception = " + exception);
        JSONObject data = new JSONObject();
        try {
            data.put("msg", "[init component: " + requestCallback.componentKey.getKey() + "]  " + (exception == null ? "" : exception.getMessage()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestCallback.fail(4, data);
        HttpReporter.report(resultMap);
    }
}
