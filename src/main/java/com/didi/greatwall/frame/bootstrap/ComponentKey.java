/*
 * Wraps one string key, which DataSyncCallback uses as its cache key.
 */
package com.didi.greatwall.frame.bootstrap;

public class ComponentKey {

    private String key;

    public ComponentKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
