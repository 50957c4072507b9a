/*
 * Stores handlers under their protocol class and render-engine classes under their name in one
 * shared map; registering a key again replaces its entry.
 */
package com.didi.casper.core.engine

import com.didi.casper.core.render.RenderEngineProtocol

object HandlerFactory {

    private val handlers  = mutableMapOf<Any, Any>()

    fun registerHandler(handler: Any, protocol: Class<*>) {
        this.handlers[protocol] = handler
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return this.handlers[protocol]
    }

    fun registerRenderEngine(engine: String, clazz: Class<out RenderEngineProtocol>) {
        this.handlers[engine] = clazz
    }

    fun classForEngineName(engine: String): Class<*>? {
        // Gives null when the name was never registered.
        return this.handlers[engine] as? Class<*>

    }


}
