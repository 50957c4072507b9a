/*
 * Activity-change init step; the body is empty, so calling it does nothing.
 */
package com.lorretro.libdynamic.casper.init

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.casperInitOnActivityChangedBlock() {
    // do nothing
}
