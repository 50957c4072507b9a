package com.didi.onehybrid.devmode;

import java.util.ArrayList;
import java.util.List;

/**
 * What a web view's bridge did, kept for the developer mode.
 */
public class FusionRuntimeInfo {

    private final List<String> callbacks = new ArrayList<>();

    public void recordCallback(String eventName, String script) {
        callbacks.add(eventName + ": " + script);
    }

    public List<String> getCallbacks() {
        return callbacks;
    }
}
