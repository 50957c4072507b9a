/*
 * Function object that builds a LayoutInflater from InnerUtil's application context whenever
 * invoked.
 */
package com.didi.sdk.foundation.tools

import android.view.LayoutInflater

internal object ExtFunctionUtilCompanionLayoutInflater : () -> LayoutInflater {
    override fun invoke(): LayoutInflater {
        return LayoutInflater.from(InnerUtil.getAppContext())
    }
}
