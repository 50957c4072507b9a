/*
 * Sets up the grey app style once at startup. With a non-empty white-page list, it hands the list
 * to the strategy and applies the grey strategy now if the stored flag says so. It then asks
 * requestCallback for the flag and saves the answer for the next launch, so each launch follows
 * the previous request's result.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

/**
 * 灰度样式管理类
 */
object GreyStyleManager {

    /**
     * 初始化灰度样式
     * @param app App 对象
     * @param requestCallback 发起灰度请求回调
     * @param storeCallback 数据持久保存回调
     */
    fun init(app: Application, requestCallback: GreyStyleFlagRequest, storeCallback: GreyStyleFlagStorage, whitePage: List<String>) {
        // An empty list skips everything, including the request, so the stored flag stays
        // unchanged.
        if(whitePage.isEmpty()){
            return
        }

        NormalGreyStyleStrategy.setWhitePage(whitePage)
        // 获取本地持久化存储，本次App 的启动，是否需要应用灰色样式
        if (storeCallback.isNeedApplyGreyStyle()) {
            getGreyStyleStrategy().apply(app)
        }

        // 请求接口，获取是否下次APP 是否需要灰色样式
        requestCallback.request(object : GreyStyleFlagRequest.Callback {
            override fun onNeedApplyGreyStyle() {
                storeCallback.setNeedApplyGreyStyle(true)
            }

            override fun onNoNeedApplyGreyStyle() {
                storeCallback.setNeedApplyGreyStyle(false)
            }
        })
    }

    private fun getGreyStyleStrategy(): GreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }


}
