package com.didi.sdk.foundation.hybrid;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.didi.sdk.business.api.LoginApi;
import com.peltelin.stub.signin.SignIn;

import java.util.HashMap;
import java.util.Map;

/**
 * What H5 and dynamic pages may know of the driver and the device.
 */
public final class HybridInfoHelper {

    private HybridInfoHelper() {
    }

    /** The signed-in driver, or null when signed out. */
    public static Map<String, Object> getUserInfo() {
        if (!LoginApi.getInstance().isLoggedIn()) {
            return null;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("uid", SignIn.getInstance().getUid());
        return info;
    }

    /** The app and the device. */
    public static Map<String, Object> getSystemInfo(Activity activity, String[] keys) {
        Map<String, Object> info = new HashMap<>();
        info.put("appPackage", activity.getPackageName());
        try {
            PackageInfo pkg = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            info.put("appVersion", pkg.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            info.put("appVersion", "");
        }
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        return info;
    }
}
