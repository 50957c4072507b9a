/*
 * Keeps one process-wide ParamsSource in a static field; the setter replaces it and the getter
 * returns null until a value is set.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.manager.PayCallbacks.ParamsSource;

public class ParamsSourceHolder {

    private static ParamsSource paramsSource;

    public static ParamsSource getParamsSource() {
        return paramsSource;
    }

    public static void setParamsSource(ParamsSource paramsSource) {
        ParamsSourceHolder.paramsSource = paramsSource;
    }

}
