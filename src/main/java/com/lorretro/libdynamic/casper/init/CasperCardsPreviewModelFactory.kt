/*
 * Each call returns a new default preview request model, for the preview preload step.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.business.CACasperPreviewRequestModel

object CasperCardsPreviewModelFactory {
    fun createPreviewRequestModel(): CACasperPreviewRequestModel {
        return CACasperPreviewRequestModel()
    }
}
