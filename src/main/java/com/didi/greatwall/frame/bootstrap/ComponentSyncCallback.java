/*
 * Handles the server reply to syncing one component's result. On success it records non-empty
 * extras in the loader's results map under the component's name, then passes the stored result
 * code and extras to the session. On an I/O failure it releases the session lifecycle and reports
 * failure code 4 for the session key.
 */
package com.didi.greatwall.frame.bootstrap;

import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.ComponentData;
import com.didichuxing.foundation.rpc.RpcManager.RpcCallback;

import java.io.IOException;

import org.json.JSONObject;

class ComponentSyncCallback implements RpcCallback {

    final ComponentLoader.ComponentSession owner;

    final int resultCode;

    final JSONObject extras;

    final ComponentData componentData;

    ComponentSyncCallback(ComponentLoader.ComponentSession owner, JSONObject extras, ComponentData componentData, int resultCode) {
        this.owner = owner;
        this.extras = extras;
        this.componentData = componentData;
        this.resultCode = resultCode;
    }

    @Override
    public void onSuccess(Object result) {
        handleResponse((BaseData) result);
    }

    public void handleResponse(BaseData data) {
        owner.loader.logger.log("sync to server success,value = " + data);
        // Empty extras are not recorded, so results holds only components that produced data, but
        // the session still receives the extras.
        if (extras != null && extras.keys().hasNext()) {
            owner.loader.results.put(componentData.getName(), extras);
        }
        owner.onResult(resultCode, extras);
    }

    @Override
    public void onFailure(IOException exception) {
        owner.loader.logger.log("sync to server fail,exception = " + exception);
        owner.lifecycle.release();
        owner.loader.notifyFailure(owner.sessionKey, 4, null);
    }
}
