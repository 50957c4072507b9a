package com.peltelin.driver.order_serving.modifydestination.model

import java.io.Serializable

/**
 * A destination change of an order.
 */
class RequestModifyDestinationModel(@JvmField var oid: String? = null) : Serializable
