/*
 * Wraps another ParamsSource so that a null wrapped source still yields an empty-string token and
 * a map holding just that token entry.
 */
package com.kf.universal.base.manager;

import android.content.Context;

import com.kf.universal.base.manager.PayCallbacks.ParamsSource;

import java.util.HashMap;

class ParamsSourceAdapter implements ParamsSource {

    final ParamsSource source;

    ParamsSourceAdapter(ParamsSource source) {
        this.source = source;
    }

    @Override
    public HashMap<String, Object> getParams(Context context) {
        // The token is added first, so a "token" entry from the wrapped source replaces it through
        // putAll; each call returns a new map.
        HashMap<String, Object> paramsHashMap = new HashMap<>();
        paramsHashMap.put("token", getToken(context));
        HashMap<String, Object> params = source == null ? null : source.getParams(context);
        if (params != null) {
            paramsHashMap.putAll(params);
        }
        return paramsHashMap;
    }

    @Override
    public String getToken(Context context) {
        return source == null ? "" : source.getToken(context);
    }
}
