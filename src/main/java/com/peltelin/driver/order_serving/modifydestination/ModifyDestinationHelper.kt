/*
 * Reads a RequestModifyDestinationModel from the dataModel extra of a broadcast intent.
 */
package com.peltelin.driver.order_serving.modifydestination

import android.content.Intent
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel

/**
 * Reads destination changes out of their broadcasts.
 */
object ModifyDestinationHelper {
    const val EXTRA_DATA_MODEL = "dataModel"

    /**
     * The safe cast returns null both when the extra is missing and when it holds another type.
     */
    @JvmStatic
    fun parseResult(intent: Intent): RequestModifyDestinationModel? =
        intent.getSerializableExtra(EXTRA_DATA_MODEL) as? RequestModifyDestinationModel
}
