/*
 * Decides whether preloading should download a card: only when it is marked for preload and its
 * key is not yet in CardCache.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.loader.cache.CardCache

object ShouldDownloadCard {
    /**
     * 判断是否要下载卡片
     * 如果卡片需要预加载并且当前没缓存过则要下载
     */
    fun shouldDownload(card: CACasperCardModel): Boolean {
        return card.isPreload()
                && CardCache.contains(card.key() ?: "") == false
    }
}
