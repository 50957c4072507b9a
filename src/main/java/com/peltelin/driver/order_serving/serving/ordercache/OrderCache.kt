/*
 * Keeps one string per order id in a single process-wide instance, which getInstance returns.
 */
package com.peltelin.driver.order_serving.serving.ordercache

import java.util.concurrent.ConcurrentHashMap

/**
 * What the app caches of the orders being served.
 */
class OrderCache private constructor() {
    private val plutusData = ConcurrentHashMap<String, String>()

    fun setPlutusData(oid: String?, data: String) {
        // A null order id stores nothing, and a second set for the same id replaces the first
        // value.
        if (oid != null) {
            plutusData[oid] = data
        }
    }

    fun getPlutusData(oid: String): String? = plutusData[oid]

    companion object {
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
