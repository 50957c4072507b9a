/*
 * Holds one ChargeFeeHolder per order id in a concurrent map and keeps whichever holder has the
 * later timestamp.
 */
package com.peltelin.driver.order_serving.charge

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the latest fee of each order.
 */
object ChargeFeeManager {
    private val fees = ConcurrentHashMap<String, ChargeFeeHolder>()

    @JvmStatic
    fun putFee(holder: ChargeFeeHolder) {
        // A holder without an order id is ignored.
        val oid = holder.oid ?: return
        // A null timestamp counts as 0, and ties go to the new holder: against a stored 100, an
        // incoming 100 replaces it and an incoming 99 is dropped.
        fees.merge(oid, holder) { old, new -> if ((new.timestamp ?: 0) >= (old.timestamp ?: 0)) new else old }
    }

    @JvmStatic
    fun getFee(oid: String): ChargeFeeHolder? = fees[oid]
}
