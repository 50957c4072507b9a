/*
 * A callback that discards every result it is invoked with.
 */
package com.didi.onehybrid.bridge;

public class NoOpCallback implements Callback {
    @Override
    public void invoke(Object... args) {

    }
}
