/*
 * Defines string constants used as tracking keys: PayParamKeys names parameter keys placed in
 * event maps, and SwitchKeys names identifiers grouped by a kf_ or fin_pay_xzyf_ prefix. All
 * fields are static final String compile-time constants, so other classes embed the value when
 * compiled; changing a string needs those classes rebuilt, and the string, not the field name, is
 * what ends up in the event data.
 */
package com.kf.universal.base.track;

/**
 * Serves only as a namespace; it holds two nested classes and no fields or methods of its own.
 */
public class TrackKeys {

    /**
     * 技术通用参数key定义
     */
    public static class PayParamKeys {

        /**
         * 业务方ID
         */
        public static final String businessId = "business_id";
        /**
         * 订单ID
         */
        public static final String orderId = "order_id";
        /**
         * 订单状态
         */
        public static final String orderStatus = "order_status";
        /**
         * 车型
         */
        public static final String carLevel = "carlevel";
        /**
         * 类型
         */
        public static final String type = "type";
        /**
         * 场景
         */
        public static final String scene = "scene";
        /**
         * 页面
         */
        public static final String page = "page";
        /**
         * 来源
         */
        public static final String source = "source";
        /**
         * 状态
         */
        public static final String status = "status";
        /**
         * 标题
         */
        public static final String title = "title";
        /**
         * 明细ID
         */
        public static final String detailId = "detail_id";
        /**
         * 默认勾选
         */
        public static final String defaultCheckbox = "default_checkbox";
        /**
         * 费用提示类型
         */
        public static final String feeTipType = "fee_tip_type";
        /**
         * skuID
         */
        public static final String skuId = "sku_id";
        /**
         * sku类型
         */
        public static final String skuType = "sku_type";

        /**
         * 支付渠道
         */
        public static final String payChannel = "pay_channel";
        /**
         * Field names are camel case while every value in PayParamKeys is lowercase; most map to
         * snake_case, but carLevel maps to carlevel with no underscore.
         */
        public static final String realnameStatus = "realname_status";
        public static final String realnameName = "realname_name";
        /**
         * 契约名称
         */
        public static final String contractName = "contract_name";
        /**
         * OmegaTracker fills businessId, orderId, orderStatus, carLevel and source itself; keys
         * such as this one must come from the caller's map.
         */
        public static final String billStatus = "bill_status";
        /**
         * 现金展示状态
         */
        public static final String cashShowStatus = "cash_show_status";
        /**
         * 授权状态
         */
        public static final String authorizationStatus = "authorization_status";
        /**
         * Separate from type and payType, so one map can carry all three without collision.
         */
        public static final String payModel = "pay_model";
        public static final String payType = "pay_type";
    }

    /**
     * Each value is a plain string; the first 25 start with kf_ and the last four with
     * fin_pay_xzyf_.
     */
    public static class SwitchKeys {

        public static final String payItCk = "kf_pay_payIt_ck";
        public static final String payItSuccessSw = "kf_pay_payIt_success_sw";
        /**
         * Note feeWarning here against feewarning in the next value; the casing differs and must
         * be kept exactly as written.
         */
        public static final String payFeeWarningSw = "kf_pay_feeWarning_sw";
        public static final String payFeewarningCk = "kf_pay_feewarning_ck";
        public static final String payBillSw = "kf_pay_bill_sw";
        public static final String payPageBillCk = "kf_pay_page_bill_ck";
        public static final String payPayWayCk = "kf_pay_payWay_ck";
        /**
         * The only value in this class without an _sw or _ck ending.
         */
        public static final String payDefaultChannel = "kf_pay_default_channel";
        /**
         * The bubble payWay and prePay groups follow one pattern, an _sw value plus item and ok
         * _ck values; prePay adds agree and monthPay entries.
         */
        public static final String bubblePayWaySw = "kf_bubble_payWay_sw";
        public static final String bubblePayWayItemCk = "kf_bubble_payWay_item_ck";
        public static final String bubblePayWayOkCk = "kf_bubble_payWay_ok_ck";
        public static final String endPriceExplainSw = "kf_end_price_explain_sw";
        public static final String endPriceExplainCk = "kf_end_price_explain_ck";
        public static final String payGoodsTagSw = "kf_pay_goods_tag_sw";
        public static final String payGoodsIconCk = "kf_pay_goods_icon_ck";
        public static final String payEconomicCardSw = "kf_pay_economic_card_sw";
        public static final String payEconomicCardButtonCk = "kf_pay_economic_card_button_ck";
        public static final String bubblePrePaySw = "kf_bubble_prePay_sw";
        public static final String bubblePrePayItemCk = "kf_bubble_prePay_item_ck";
        public static final String bubblePrePayAgreeCk = "kf_bubble_prePay_agree_ck";
        public static final String bubblePrePayOkCk = "kf_bubble_prePay_ok_ck";
        public static final String bubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";
        public static final String endPriceQuestionsCk = "kf_end_price_questions_ck";
        public static final String endPriceQuestionsSw = "kf_end_price_questions_sw";
        public static final String payPageBillRefundCk = "kf_pay_page_bill_refund_ck";
        public static final String cashierPolicySelectboxCk = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String payCashierSw = "fin_pay_xzyf_cashier_sw";
        public static final String payCashierContractSw = "fin_pay_xzyf_cashier_contract_sw";
        public static final String payCashierContractCk = "fin_pay_xzyf_cashier_contract_ck";
    }
}
