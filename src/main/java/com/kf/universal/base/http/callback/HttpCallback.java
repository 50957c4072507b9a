/*
 * Turns the results of a network call into calls on a PayServiceCallback. When a response has
 * errno 0, its data is read as JSON into responseClass and passed to onSuccess. A nonzero errno, a
 * parse that yields null, an exception during handling, and an IOException failure all end in
 * onFail. A null callback means outcomes are only logged, and requestDesc is only a label in those
 * log lines.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.nineteeneshnrdvr;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements nineteeneshnrdvr.nineteenhugzgtdqj_2 {
    private static final String TAG = "HttpCallback";

    private final PayServiceCallback<T> callback;
    private final Class<T> responseClass;
    private final Context context;
    private String requestDesc = "";

    public HttpCallback(Context context, Class<T> responseClass, PayServiceCallback<T> callback) {
        this.responseClass = responseClass;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast runs before handleResponse's try block, so a response that is not a
        // BaseResponse throws here and the catch below does not handle it.
        handleResponse((BaseResponse) response);
    }

    public void handleResponse(BaseResponse response) {
        try {
            if (response.errno == 0) {
                // With no data, "{}" is parsed instead, so a success with an empty body still goes
                // through JSON parsing rather than being skipped.
                String data = "{}";
                if (response.data != null) {
                    data = response.data.toString();
                }
                LogUtil.d(TAG, "success [" + requestDesc + "] : " + data);
                if (callback != null) {
                    final T t = (T) JsonUtil.objectFromJson(data, responseClass);
                    if (t != null) {
                        callback.onSuccess(t);
                    } else {
                        // A parse that returns null is reported like a network failure, with code
                        // -1 and the generic localized message.
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestDesc + "] : " + response.errno + " - " + response.errmsg);
                if (callback != null) {
                    callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + requestDesc + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
