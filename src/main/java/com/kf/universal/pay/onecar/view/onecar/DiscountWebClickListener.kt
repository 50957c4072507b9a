/*
 * Opens goodsInfo.goodsUrl in a web activity from the view's context when a discount package icon
 * is tapped, then logs the click with the view's track params.
 */
package com.kf.universal.pay.onecar.view.onecar

import android.content.Intent
import android.view.View
import com.kf.universal.base.track.OmegaTracker
import com.kf.universal.base.web.WebActivityIntent
import com.kf.universal.pay.sdk.method.model.GoodsInfo

/**
 * Opens the goods page of a discount package and tracks the icon click.
 */
internal class DiscountWebClickListener(private val discountView: UniversalPayDiscountPackageView, private val goodsInfo: GoodsInfo) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = WebActivityIntent()
        intent.webUrl = goodsInfo.goodsUrl
        // Single-top reuses a web activity that is already on top rather than stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Limits the intent to the package name returned by nineteenfhmscz for this context.
        intent.setPackage(com.didichuxing.security.safecollector.nineteenorpjxygf.nineteenfhmscz(discountView.context))
        discountView.context.startActivity(intent)
        OmegaTracker.track("kf_pay_goods_icon_ck", UniversalPayDiscountPackageView.buildTrackParams(discountView, goodsInfo))
    }
}
