/*
 * Debounces page display changes and reports each card whose visibility flips. Visibility is
 * checked off the main thread, while logging and the protocol send switch to Main.
 */
package com.didi.casper.core.business

import android.graphics.Rect
import com.didi.casper.core.base.protocol.CACasperLog
import com.didi.casper.core.base.util.isNotEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CACasperFeedContainer.handleDisplayStateChanged(
    pageDisplay: Boolean,
) = withContext(Dispatchers.Default) {
    // Cancelling first means rapid calls restart the 200 ms delay instead of piling up, so only
    // the last change within that window runs.
    displayStateJob?.cancel()
    displayStateJob = launch {
        // 防抖
        delay(200)
        val pageRect = Rect()
        if (pageDisplay) {
            containerView.getGlobalVisibleRect(pageRect)
        }
        runCatching {
            cardModels
                .asSequence()
                .filter { it.cardView.isNotEmpty() && it.cardId.isNotEmpty() }
                .forEach {
                    // When the page is hidden, every card resolves to false, so all of them are
                    // reported hidden.
                    val show = pageDisplay && (it.cardView?.getLocalVisibleRect(pageRect) == true)

                    val wrapper = getCardWrapper(it.cardId ?: "")
                    // Unchanged cards are skipped; a missing wrapper never matches, so its event
                    // still goes out.
                    if (wrapper?.isShow() == show) return@forEach
                    wrapper?.setShow(show)

                    val params = mapOf(
                        "onDisplay" to show
                    )

                    // Only transitions to visible reach the listener; hiding is reported through
                    // the protocol alone.
                    if (show) displayListener?.onCardVisible(wrapper)

                    withContext(Dispatchers.Main) {
                        CACasperLog.log("${this@handleDisplayStateChanged.javaClass.simpleName} displayStatusDidChange id:${it.cardId} show: $show")
                        protocol.send(it, "displayStatusDidChange", params)
                    }
                }
        }.onFailure {
            CACasperLog.log(it)
        }
    }
}
