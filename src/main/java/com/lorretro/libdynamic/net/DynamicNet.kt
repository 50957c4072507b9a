package com.lorretro.libdynamic.net

/**
 * Network hooks of the dynamic framework.
 */
class DynamicNet {
    /** Carries the card requests of the Casper framework. */
    interface CasperHttpDelegate
}
