/*
 * Reacts to the outcome of tearing down a component session. On success it releases the loader and
 * the session lifecycle, then runs initComponent again for the same session key with the stored
 * params. On failure it releases only the lifecycle and reports the code and data for that key.
 */
package com.didi.greatwall.frame.bootstrap;

import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

class ComponentDestroyListener implements ComponentLoader.ComponentInitListener {

    final ComponentLoader.ComponentSession owner;

    final JSONObject params;

    ComponentDestroyListener(ComponentLoader.ComponentSession owner, JSONObject params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void onSuccess(ComponentInitResponse response) {
        owner.loader.release();
        owner.loader.logger.log(String.valueOf(owner.lifecycle) + " component destroy");
        owner.lifecycle.release();
        owner.loader.initComponent(owner.sessionKey, params);
    }

    @Override
    public void onFailure(int code, JSONObject data) {
        owner.loader.logger.log(String.valueOf(owner.lifecycle) + " component destroy");
        owner.lifecycle.release();
        owner.loader.notifyFailure(owner.sessionKey, code, data);
    }
}
