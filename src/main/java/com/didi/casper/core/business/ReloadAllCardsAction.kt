/*
 * Runs reloadAllCards on the main dispatcher, so callers on any thread can trigger it.
 */
package com.didi.casper.core.business

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CACasperFeedContainer.reloadAllCardsByRequestAgent() {
    withContext(Dispatchers.Main) {
        reloadAllCards()
    }
}
