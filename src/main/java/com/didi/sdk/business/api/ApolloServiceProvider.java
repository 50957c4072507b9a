package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;

/**
 * Remote toggles and their experiment params, from the remote-config SDK.
 */
public final class ApolloServiceProvider {

    private static final ApolloServiceProvider INSTANCE = new ApolloServiceProvider();

    public static ApolloServiceProvider getInstance() {
        return INSTANCE;
    }

    public Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }
}
