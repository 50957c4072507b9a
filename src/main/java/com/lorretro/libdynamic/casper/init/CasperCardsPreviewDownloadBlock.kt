/*
 * Starts preview preloading, passing the factory's creator as a function reference rather than a
 * built model.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.business.CACasperPreviewManager
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.casperCardsPreviewDownloadBlock() {
    CACasperPreviewManager.preloadPreviews(CasperCardsPreviewModelFactory::createPreviewRequestModel)
}
