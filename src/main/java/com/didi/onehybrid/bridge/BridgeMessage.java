/*
 * Holds a callback id and an argument array for one bridge message, and exposes the arguments as a
 * JSON array that is built fresh on each call.
 */
package com.didi.onehybrid.bridge;

import org.json.JSONArray;

public class BridgeMessage {
    private String callbackId;
    private Object[] data;

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(Object[] data) {
        this.data = data;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public JSONArray getDataArray() {
        JSONArray dataArray = new JSONArray();
        // A null data array gives an empty JSON array instead of failing.
        if (data != null) {
            for (Object datum : data) {
                dataArray.put(datum);
            }
        }
        return dataArray;
    }

    @Override
    public String toString() {
        return "CallbackId:" + callbackId + "; Data:" + getDataArray().toString();
    }
}
