package com.didi.casper.core.business

/**
 * The request for card previews.
 */
class CACasperPreviewRequestModel
