package com.peltelin.driver.privacy

/**
 * Supplies the WebHandler instance for PrivacyProtocolManager.
 */
private class WebHandlerFactory private constructor() : () -> PrivacyProtocolManager.WebHandler {

    companion object {
        /**
         * The only instance, because the constructor is private.
         */
        val instance = WebHandlerFactory()
    }

    override fun invoke(): PrivacyProtocolManager.WebHandler = createWebHandler()

    /**
     * @return a new WebHandler instance
     */
    fun createWebHandler(): PrivacyProtocolManager.WebHandler {
        // Every call builds a fresh WebHandler; handlers are never cached or shared.
        return PrivacyProtocolManager.WebHandler()
    }
}
