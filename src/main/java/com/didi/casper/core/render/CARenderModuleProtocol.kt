/*
 * Declares the render module contract; initTask does nothing by default.
 */
package com.didi.casper.core.render

/**
 * 渲染模块协议
 */
interface CARenderModuleProtocol {
    fun initTask() {}
}
