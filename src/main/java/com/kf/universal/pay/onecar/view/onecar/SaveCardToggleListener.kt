/*
 * Handles a tap on a save card toggle: flips the selection, passes it with the goods id to the
 * view's card listener, then logs the shared toggle event.
 */
package com.kf.universal.pay.onecar.view.onecar

import android.view.View
import com.kf.universal.base.track.OmegaTracker
import com.kf.universal.pay.sdk.method.model.GoodsInfo

/**
 * Toggles the selection of a save card and tracks the click.
 */
internal class SaveCardToggleListener(private val saveCardView: UniversalPaySaveCardView, private val goodsInfo: GoodsInfo) : View.OnClickListener {
    override fun onClick(view: View?) {

        // 生成新的选中状况
        val newStatus: Int = if (goodsInfo.selected == 1) {
            0
        } else {
            1
        }

        // 通知外部点击
        UniversalPaySaveCardView.getCardListener(saveCardView)?.onClick(goodsInfo.goodsId, newStatus)

        // 打点
        val param = HashMap<String, Any>()
        param["type"] = newStatus
        param["title"] = goodsInfo.title
        param["sku_id"] = goodsInfo.goodsId
        OmegaTracker.track("kf_pay_economic_card_button_ck", param)
    }
}
