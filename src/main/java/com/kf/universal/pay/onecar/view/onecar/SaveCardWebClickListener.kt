/*
 * Opens goodsInfo.goodsUrl in a web activity from the save card view's context when tapped, with
 * no click tracking.
 */
package com.kf.universal.pay.onecar.view.onecar

import android.content.Intent
import android.view.View
import com.kf.universal.base.web.WebActivityIntent
import com.kf.universal.pay.sdk.method.model.GoodsInfo

/**
 * Opens the goods page of a save card.
 */
internal class SaveCardWebClickListener(private val saveCardView: UniversalPaySaveCardView, private val goodsInfo: GoodsInfo) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = WebActivityIntent()
        intent.webUrl = goodsInfo.goodsUrl
        // If the same web activity is already on top, it is reused rather than stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.setPackage(com.didichuxing.security.safecollector.nineteenorpjxygf.nineteenfhmscz(saveCardView.context))
        saveCardView.context.startActivity(intent)
    }
}
