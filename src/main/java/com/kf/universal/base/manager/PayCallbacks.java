package com.kf.universal.base.manager;

import android.content.Context;

import java.util.HashMap;

/**
 * What the pay module asks of the app.
 */
public interface PayCallbacks {

    /** The params and token that pay requests carry. */
    interface ParamsSource {
        HashMap<String, Object> getParams(Context context);

        String getToken(Context context);
    }

    /** The app's pay manager. */
    interface PayManagerApi {
    }
}
