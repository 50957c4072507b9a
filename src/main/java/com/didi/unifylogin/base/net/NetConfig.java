package com.didi.unifylogin.base.net;

/**
 * The sign-in network settings.
 */
public class NetConfig {
}
