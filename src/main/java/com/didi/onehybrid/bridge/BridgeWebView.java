/*
 * Lets a page's script call native modules. The constructor exposes this view to the page under
 * BRIDGE_NAME, and invoke moves each JSON message to the main thread. dispatch then looks up the
 * module's MethodRegistry in FusionEngine, finds the method by its registered name or by a
 * nineteenxevtlut annotation, and calls it with the arguments and a ScriptCallback. Module
 * instances are built lazily per view with the container set through setContainer, so that must be
 * set before the page's first call.
 */
package com.didi.onehybrid.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.didi.onehybrid.FusionEngine;
import com.didi.onehybrid.container.nineteeniowpg;
import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A web view whose page calls native modules: the page's script sends
 * {"module", "method", "arguments", "id"} as JSON to the "FusionBridge" object; the module's method
 * runs on the main thread and answers through a ScriptCallback.
 */
public class BridgeWebView extends WebView {

    public static final String BRIDGE_NAME = "FusionBridge";

    private final FusionRuntimeInfo runtimeInfo = new FusionRuntimeInfo();
    private final Map<String, Object> modules = new HashMap<>();
    /**
     * Android calls JavascriptInterface methods on a background thread; posting through this
     * main-looper handler makes dispatch and the module code run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private nineteeniowpg container;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Script must be on for the page to reach the bridge; only methods marked
        // @JavascriptInterface, here invoke, can be called from the page.
        addJavascriptInterface(this, BRIDGE_NAME);
    }

    public void setContainer(nineteeniowpg container) {
        this.container = container;
    }

    public FusionRuntimeInfo getRuntimeInfo() {
        return runtimeInfo;
    }

    public void executeScript(String script) {
        loadUrl(script);
    }

    /** Called by the page's script. */
    @JavascriptInterface
    public void invoke(String message) {
        mainHandler.post(() -> dispatch(message));
    }

    private void dispatch(String message) {
        try {
            JSONObject call = new JSONObject(message);
            // optString does not throw on a missing key, so a message without a module or method
            // ends in the warning below rather than in an exception.
            String moduleName = call.optString("module");
            String methodName = call.optString("method");
            MethodRegistry registry = FusionEngine.getExportModule(moduleName);
            Method method = registry == null ? null : findMethod(registry, methodName);
            if (method == null) {
                Log.w(BRIDGE_NAME, "no bridge method " + moduleName + "." + methodName);
                return;
            }
            JSONObject arguments = call.optJSONObject("arguments");
            ScriptCallback callback = new ScriptCallback(this, call.optInt("id"), moduleName + "." + methodName);
            // The method reference adapts ScriptCallback.invoke to nineteenmtceri. The found
            // method must take a JSONObject and then a nineteenmtceri.
            nineteenmtceri answer = callback::invoke;
            // optJSONObject gives null when arguments are missing or are not an object; both cases
            // pass an empty JSONObject instead.
            method.invoke(module(registry), arguments == null ? new JSONObject() : arguments, answer);
        } catch (JSONException | ReflectiveOperationException e) {
            Log.e(BRIDGE_NAME, "bridge call failed: " + message, e);
        }
    }

    /**
     * Tries the registry's own lookup first. On a miss it scans the class's public methods,
     * inherited ones included, and returns the first one whose nineteenxevtlut value equals the
     * name, in reflection order.
     */
    private static Method findMethod(MethodRegistry registry, String name) {
        Method method = registry.getMethod(name);
        if (method != null) {
            return method;
        }
        for (Method candidate : registry.getTargetClass().getMethods()) {
            nineteenxevtlut export = candidate.getAnnotation(nineteenxevtlut.class);
            if (export != null && export.nineteenhugzgtdqj().equals(name)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Caches one instance per registry name for this view, built on first use through a public
     * constructor that takes nineteeniowpg and gets the current container. A later setContainer
     * leaves modules already built unchanged, and a missing constructor surfaces as
     * NoSuchMethodException, which dispatch logs.
     */
    private Object module(MethodRegistry registry) throws ReflectiveOperationException {
        Object module = modules.get(registry.getName());
        if (module == null) {
            module = registry.getTargetClass().getConstructor(nineteeniowpg.class).newInstance(container);
            modules.put(registry.getName(), module);
        }
        return module;
    }
}
