package com.didi.casper.core.business.model

/**
 * A dynamic card, known by its id.
 */
open class CACasperCardModel(private val id: String?) {
    fun cardId(): String? = id
}
