/*
 * Looks a remote toggle up by name from the remote-config SDK on every call, keeping no cache, as
 * ApolloServiceProvider.getToggle also does.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;

/**
 * Remote toggles by name, from the remote-config SDK.
 */
public final class ToggleService {

    private static final ToggleService INSTANCE = new ToggleService();

    public static ToggleService getInstance() {
        return INSTANCE;
    }

    public Toggle get(String name) {
        return Apollo.getToggle(name);
    }
}
