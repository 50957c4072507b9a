/*
 * Keeps one process-wide PayManagerApi in a static field; the setter replaces it and the getter
 * returns null until a value is set.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.manager.PayCallbacks.PayManagerApi;

public class PayManagerHolder {

    private static PayManagerApi payManager;

    public static PayManagerApi getPayManager() {
        return payManager;
    }

    public static void setPayManager(PayManagerApi payManager) {
        PayManagerHolder.payManager = payManager;
    }

}
