/*
 * Receives results sent back through the bridge as variable arguments.
 */
package com.didi.onehybrid.bridge;

public interface Callback {

    public void invoke(Object... args);
}
