/*
 * Callback that receives a result either as an Object or as a boolean.
 */
package com.didi.commoninterfacelib;

public interface ValueCallback {
    void onResult(Object result);

    void onResult(boolean result);
}
