package com.kf.universal.pay.onecar.view.onecar

import com.fin.pay.pay.model.FinPayPrepayInfo

/**
 * Delegate for FinPay.
 */
interface FinPayDelegate {
    /**
     * Add new sceneType what Fin wants to support
     * @param type
     */
    fun addSceneType(type: Int)

    /**
     * Add listener
     */
    fun addFinPayListener(listener: FinPayListener)
    /**
     * Get the selected detail as a string.
     */
    fun getSelectedDetail(): String

    /**
     * The listener related to Fin Pay Prepay info.
     */
    interface FinPayListener {
        /**
         * The prepay info is nullable even on success, so implementers must handle a null value.
         */
        fun onSuccess(finPayPrepayInfo: FinPayPrepayInfo?)
        fun onFail()
        /**
         * Called while the prepay info is still being fetched.
         */
        fun onLoading()
    }
}
