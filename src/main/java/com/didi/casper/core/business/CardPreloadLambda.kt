/*
 * Turns a card into a running async preloadCard task in the given scope, on the dispatcher from
 * Dispatchers.nineteenkyihobup(), and hands back its Deferred so callers can start many downloads
 * before awaiting any.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 预加载卡片
 */
internal class CardPreloadLambda(private val scope: CoroutineScope) : (CACasperCardModel) -> Deferred<File?> {
    override fun invoke(card: CACasperCardModel): Deferred<File?> {
        // async starts the work at once, so invoke returns without waiting.
        return scope.async(
            context = Dispatchers.nineteenkyihobup(),
            block = {
                preloadCard(card)
            }
        )
    }
}
