/*
 * Callback contract receiving a request code, a result code and an Activity.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityResultCallback {
    void onResult(int requestCode, int resultCode, Activity data);
}
