package com.didi.unifylogin.base.net;

/**
 * The sign-in network service.
 */
public interface NetService {
}
