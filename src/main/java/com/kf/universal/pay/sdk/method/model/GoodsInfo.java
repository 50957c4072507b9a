package com.kf.universal.pay.sdk.method.model;

/**
 * A goods card on the pay page.
 */
public class GoodsInfo {
}
