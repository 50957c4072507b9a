/*
 * Wraps a push message as typed header fields plus a body that Gson parses into T, using the type
 * TypeResolver derives from the listener. One constructor copies the header from a UnifyReq and
 * parses its msg_body. The other fills in header defaults and parses a bare JSONObject.
 */
package com.didi.sdk.business.api.push.message;

import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public final class DmcMsg<T> {

    private static final String TAG = "DmcMsg -> ";

    public @interface ResultCode {
        int ERROR_SERVER         = 90001;
        int ERROR_UNKNOWN        = 90000;
        int ERROR_NOT_LOGIN      = 10011;
        int ERROR_NO_PERMISSION  = 10061;
        int ERROR_INVALID_PARAM  = 10034;
        int ERROR_READ_TIMEOUT   = 16000;
        int ERROR_CONNECT_TIMEOUT= 15000;

    }

    public Integer id;

    public String msgId;

    public String msgType;

    public Integer businessId;

    public Integer expireTime;

    public String level;

    public String media;

    public T body;

    public DmcMsg(UnifyReq res, DmcDiPushListener<T> listener) throws JsonParseException {
        id = res.id;
        msgId = res.msg_id;
        msgType = res.msg_type;
        businessId = res.business_id;
        expireTime = res.expire_time;
        level = res.level;
        media = res.media;

        Gson gson = new Gson();
        // A malformed msg_body surfaces as a JsonParseException from Gson, and no object is
        // constructed.
        body = gson.fromJson(res.msg_body, TypeResolver.resolveType(listener));
    }

    /**
     * 仅有消息体时，消息头字段取默认值
     */
    public DmcMsg(JSONObject res, DmcDiPushListener<T> listener) throws JsonParseException {
        // String header fields become empty strings and numeric ones take the UnifyReq defaults,
        // so no header field is null after this constructor.
        id = UnifyReq.DEFAULT_ID;
        msgId = "";
        msgType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";

        Gson gson = new Gson();
        // The JSONObject is turned back into text before Gson reads it.
        body = gson.fromJson(res.toString(), TypeResolver.resolveType(listener));
    }
}
