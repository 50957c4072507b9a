/*
 * Downloads one card through CardLoader, sending the card's own params plus a download_source
 * entry that marks the request as a preload.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CADownloadSource
import com.didi.casper.core.loader.CardLoader
import java.io.File

/**
 * 预加载卡片（挂起执行）
 */
internal suspend fun preloadCard(card: CACasperCardModel): File? {
    val params = mutableMapOf<String, Any>().also {
        it.putAll(card.params())
        // This is set after putAll, so it replaces any download_source the card's params already
        // hold.
        it["download_source"] = CADownloadSource.PreLoad.value()
    }
    return card.key().let { CardLoader.download(it, params) }
}
