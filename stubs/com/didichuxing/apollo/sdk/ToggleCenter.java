/*
 * Stand-in for the outside remote-config SDK (not here): the toggle lookup used by storage.
 */
package com.didichuxing.apollo.sdk;

public final class ToggleCenter {

    private ToggleCenter() {
    }

    public static Toggle getToggle(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}
