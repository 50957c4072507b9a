/*
 * Common contract for card views: update shows goods data, and addListener registers click
 * receivers.
 */
package com.kf.universal.pay.onecar.view.onecar

import com.kf.universal.pay.sdk.method.model.GoodsInfo

/**
 * Description: 通用组件的控件的通用接口
 */
interface ICardView {

    fun update(info: GoodsInfo?)

    fun addListener(listener: CardListener)

    interface CardListener {
        // The empty default body makes overriding optional.
        fun onClick(goodsId: String?, selected: Int) {}
    }
}
