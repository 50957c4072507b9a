package com.didi.casper.core.render

/**
 * Makes render engines from their registered classes.
 */
object RenderEngineFactory {
    /** A new engine of the class, or null for no class or one that is no render engine. */
    @JvmStatic
    fun create(clazz: Class<*>?): RenderEngineProtocol? {
        if (clazz == null || !RenderEngineProtocol::class.java.isAssignableFrom(clazz)) {
            return null
        }
        return clazz.getDeclaredConstructor().newInstance() as RenderEngineProtocol
    }
}
