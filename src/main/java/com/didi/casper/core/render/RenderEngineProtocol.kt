package com.didi.casper.core.render

/**
 * A render engine that draws cards.
 */
interface RenderEngineProtocol
