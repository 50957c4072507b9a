/*
 * Reads a card's id by delegating to the card model's cardId call.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel

object CardIdExtractor {
    /**
     * The result is nullable, so callers must handle a missing id.
     */
    fun extractCardId(card: CACasperCardModel): String? = card.cardId()
}
