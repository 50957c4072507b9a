package com.didi.unifylogin.base.net;

/**
 * Told of sign-in network events.
 */
public interface NetListener {
}
