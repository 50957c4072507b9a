/*
 * Init step that loads the card cache inside a coroutine scope.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.loader.cache.CardCache
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.casperInitBlock() {
    CardCache.load()
}
