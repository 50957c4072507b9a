/*
 * Exposes native handlers to H5 pages in a hybrid web container, each registered under the name in
 * its annotation. Every handler ends the hosting activity with RESULT_OK and an Intent that
 * carries what the page chose. That can be a coupon id with a best-combination flag, the raw
 * deduction JSON, or a refresh flag. None of the handlers use the callBack argument, so the page
 * gets no reply, and the result reaches the caller through Android's activity-result mechanism.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.container.nineteeniowpg;
import com.didi.onehybrid.nineteenhugzgtdqj_2;
import com.didi.onehybrid.bridge.nineteenmtceri;
import com.didi.onehybrid.bridge.nineteenxevtlut;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

//===================H5调用原生模块
public class PayHybridModule extends nineteenhugzgtdqj_2 {
    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();

    private String mTicketId;
    /**
     * cancelSelectedCoupon does not reset this, so a cancel after a selection still sends the
     * earlier flag.
     */
    private int selectBestCombination = 0;

    public PayHybridModule(nineteeniowpg container) {
        super(container);
    }

    @nineteenxevtlut(nineteenhugzgtdqj = "selectedCoupon")
    public void selectedCoupon(JSONObject object, nineteenmtceri callBack) {
        // optString gives "" and optInt gives 0 when a key is missing, so absent fields do not
        // throw.
        mTicketId = object.optString("coupon_id");
        selectBestCombination = object.optInt("select_best_combination");
        finishWithResult();
    }

    @nineteenxevtlut(nineteenhugzgtdqj = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject object, nineteenmtceri callBack) {
        mTicketId = "";
        finishWithResult();
    }

    @nineteenxevtlut(nineteenhugzgtdqj = "selectDeduction")
    public void selectDeduction(JSONObject object, nineteenmtceri callBack) {
        Intent intent = new Intent();
        // The whole JSON object is passed on as a string, and the receiver has to parse it.
        intent.putExtra("param_change_dachejin", object.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @nineteenxevtlut(nineteenhugzgtdqj = "refreshPayInfo")
    public void refreshPayInfo(JSONObject object, nineteenmtceri callBack) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // These extra keys must match the ones the receiving activity reads.
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}
