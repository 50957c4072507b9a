package com.peltelin.driver.order_serving.charge

/**
 * The fee of an order at a moment.
 */
class ChargeFeeHolder {
    var oid: String? = null
    var timestamp: Long? = null
    var totalFee: String? = null
    var fee: Double = 0.0
}
