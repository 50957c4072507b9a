/*
 * Returns a card's id, which preloadCards uses to drop repeated cards.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel

object CardIdSelector {
    fun getCardId(card: CACasperCardModel): String? {
        return card.cardId()
    }
}
