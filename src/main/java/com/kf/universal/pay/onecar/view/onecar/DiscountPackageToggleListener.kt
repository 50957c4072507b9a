/*
 * Handles a tap on a discount package toggle: flips the selection, passes it with the goods id to
 * the view's card listener, then logs the click using the view's track params.
 */
package com.kf.universal.pay.onecar.view.onecar

import android.view.View
import com.kf.universal.base.track.OmegaTracker
import com.kf.universal.pay.sdk.method.model.GoodsInfo

/**
 * Toggles the selection of a discount package and tracks the click.
 */
internal class DiscountPackageToggleListener(private val discountView: UniversalPayDiscountPackageView, private val goodsInfo: GoodsInfo) : View.OnClickListener {
    override fun onClick(view: View?) {

        // 生成新的选中状况
        val newStatus: Int = if (goodsInfo.selected == 1) {
            0
        } else {
            1
        }

        // 通知外部点击
        UniversalPayDiscountPackageView.getCardListener(discountView)?.onClick(goodsInfo.goodsId, newStatus)

        // 打点
        val param = UniversalPayDiscountPackageView.buildTrackParams(discountView, goodsInfo)
        param["type"] = newStatus
        OmegaTracker.track("kf_pay_economic_card_button_ck", param)
    }
}
