/*
 * Preloads a batch of cards at once: it keeps only cards that ShouldDownloadCard accepts, drops
 * repeated card ids, starts one async download per remaining card, then waits for every result in
 * input order.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/**
 * 预加载卡片
 */
internal suspend fun CoroutineScope.preloadCards(cards: List<CACasperCardModel>): List<File?> {
    val deferredList = mutableListOf<Deferred<File?>>()

    cards.asSequence()
        .filter { card -> ShouldDownloadCard.shouldDownload(card) }
        .distinctBy { CardIdSelector.getCardId(it) }
        .map { CardPreloadLambda(this).invoke(it) }
        .toList()
        .let { deferredList.addAll(it) }

    return deferredList.awaitAll()
}
