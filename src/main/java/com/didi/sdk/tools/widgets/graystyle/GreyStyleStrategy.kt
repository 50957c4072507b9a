package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * 灰度样式应用策略
 */
interface GreyStyleStrategy {
    /**
     * 对App 应用灰色样式
     */
    fun apply(app: Application)
}
