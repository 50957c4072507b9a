/*
 * Mutable bundle of network service, log listener, network config and cache-clear flag, handed to
 * SessionStore.saveSession.
 */
package com.didi.unifylogin.base.store;

import com.didi.unifylogin.base.log.LogListener;
import com.didi.unifylogin.base.net.NetConfig;
import com.didi.unifylogin.base.net.NetService;

public class SessionData {

    public NetService service;
    public LogListener listener;
    public NetConfig config;

    public boolean clearCache = false;

}
