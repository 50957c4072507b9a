/*
 * Stand-in for the Hummer JS engine's callback type (the engine is not here): a JS function that
 * native code calls back.
 */
package com.didi.hummer.core.engine.base;

public interface ICallback {
    Object call(Object... params);
}
