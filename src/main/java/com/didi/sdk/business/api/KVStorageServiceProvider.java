package com.didi.sdk.business.api;

/**
 * Key-value storage service.
 */
public interface KVStorageServiceProvider {

    /**
     * A named key-value store.
     */
    interface Storage {
    }
}
