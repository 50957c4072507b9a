/*
 * Holds the SDK configuration and forwards render-engine and handler registration and lookup to
 * HandlerFactory, so every caller shares one registry.
 */
package com.didi.casper.core.engine

import com.lorretro.libdynamic.casper.init.CasperConfig
import com.didi.casper.core.render.RenderEngineFactory
import com.didi.casper.core.render.RenderEngineProtocol

object CasperEngine {

    private lateinit var config : CasperConfig

    fun initSDKEnvironmentWithConfig(cfg : CasperConfig) {
        config = cfg
    }

    fun registerRenderEngine(engineName : String, renderEngineClazz : Class<out RenderEngineProtocol>) {
        HandlerFactory.registerRenderEngine(engineName, renderEngineClazz)
    }

    /**
     * Resolves the name to its registered class first; an unregistered name gives null, which is
     * passed to RenderEngineFactory as is.
     */
    fun createRenderEngine(engineName : String) : RenderEngineProtocol? {
        val clazz = HandlerFactory.classForEngineName(engineName)
        return RenderEngineFactory.create(clazz)

    }

    fun registerHandler(handler: Any, protocol : Class<*>) {
        HandlerFactory.registerHandler(handler, protocol)
    }

    fun handlerForProtocol(protocol : Class<*>): Any? {
        return HandlerFactory.handlerForProtocol(protocol)
    }

    /**
     * Throws if initSDKEnvironmentWithConfig has not run first, since config is lateinit.
     */
    fun getCasperConfig() : CasperConfig {
        return config
    }

}
