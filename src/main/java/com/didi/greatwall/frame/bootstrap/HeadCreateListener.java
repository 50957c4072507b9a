/*
 * When an init response succeeds, builds the arguments for creating a component. The known list
 * entries from busiMsg and every compParams entry go into a per-component Bundle. That Bundle is
 * nested into a copy of the session's saved bundle under "key" plus the component name. A
 * BundleInterceptor registered for that name may replace the result before the runner creates the
 * component, and then the next listener is notified. A failure skips creation and goes straight to
 * the next listener.
 */
package com.didi.greatwall.frame.bootstrap;

import android.os.Bundle;

import com.didi.greatwall.api.ComponentRunner;
import com.didi.greatwall.frame.component.Component.BundleInterceptor;
import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didichuxing.foundation.service.ServiceLocator;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

class HeadCreateListener implements ComponentLoader.ComponentInitListener {

    final ComponentLoader.ComponentSession owner;

    final String componentName;

    final ComponentRunner runner;

    final ComponentLoader.ComponentInitListener next;

    /**
     * Created once per listener, so a second onSuccess call adds to or overwrites the first call's
     * entries.
     */
    Bundle bundle;

    HeadCreateListener(ComponentLoader.ComponentSession owner, String componentName, ComponentRunner runner, ComponentLoader.ComponentInitListener next) {
        this.owner = owner;
        this.componentName = componentName;
        this.runner = runner;
        this.next = next;
        this.bundle = new Bundle();
    }

    @Override
    public void onSuccess(ComponentInitResponse response) {
        owner.loader.logger.log(componentName + " onHeadCreate,onSuccess response = " + response);
        // 设置响应的busiMsg
        Map<String, Object> busiMsg = response.busiMsg;
        // Only logo, title, cont and button are copied, and only when they are lists. Other
        // busiMsg keys and non-list values are dropped.
        if (!busiMsg.isEmpty()) {
            Object logo = busiMsg.get("logo");
            if (logo != null && logo instanceof ArrayList) {
                bundle.putStringArrayList("logo", (ArrayList<String>) logo);
            }

            Object title = busiMsg.get("title");
            if (title != null && title instanceof ArrayList) {
                bundle.putStringArrayList("title", (ArrayList<String>) title);
            }

            Object cont = busiMsg.get("cont");
            if (cont != null && cont instanceof ArrayList) {
                bundle.putStringArrayList("cont", (ArrayList<String>) cont);
            }

            Object button = busiMsg.get("button");
            if (button != null && button instanceof ArrayList) {
                bundle.putStringArrayList("button", (ArrayList<String>) button);
            }
        }

        // 设置响应的compParams
        Map<String, Object> compParams = response.compParams;
        if (!compParams.isEmpty()) {
            for (Map.Entry<String, Object> entry : compParams.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // compParams are written after busiMsg into the same bundle, so a compParams key
                // named "title" replaces the title list.
                BundleHelper.putValue(bundle, key, value);
            }
        }

        // The copy leaves the session's saved bundle unchanged. For a component named "face", the
        // nested bundle goes under "keyface".
        Bundle newBundle = new Bundle(owner.savedBundle);
        newBundle.putBundle("key" + componentName, bundle);

        BundleInterceptor interceptor = ServiceLocator.getService(BundleInterceptor.class, componentName).get();
        if (interceptor != null) {
            newBundle = interceptor.intercept(newBundle);
        }
        owner.loader.logger.log("onCreate params = " + newBundle);
        // The component is created before next.onSuccess, so the chain continues only after create
        // returns.
        runner.create(owner.componentName, newBundle, owner);
        next.onSuccess(response);
    }

    @Override
    public void onFailure(int code, JSONObject data) {
        owner.loader.logger.log(componentName + " onHeadCreate,onFail code = " + code + ",data = " + data);
        next.onFailure(code, data);
    }
}
