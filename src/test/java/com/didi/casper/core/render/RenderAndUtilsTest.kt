/*
 * Checks four helpers under Robolectric: the render lambda that wraps a block building a view, the
 * color alpha helpers, closeQuietly on a Closeable, and an extra that writes a serial order id
 * into an Intent. Each test runs one helper on fixed inputs and asserts exact outputs.
 */
package com.didi.casper.core.render

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.tools.utils.ColorUtil
import com.didi.sdk.tools.utils.closeQuietly
import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class RenderAndUtilsTest {

    @Test
    fun renderLambdaRunsItsBlockAndReturnsItsView() = runBlocking {
        val view = View(RuntimeEnvironment.getApplication())
        var ran = 0
        // The lambda is cast to a suspending function of a CoroutineScope so the test can call it
        // directly and check that it returns the block's view.
        @Suppress("UNCHECKED_CAST")
        val lambda = CARenderEngineManagerRenderViewExViewLambda({ ran++; view }, null)
            as suspend (kotlinx.coroutines.CoroutineScope) -> Any?
        assertSame(view, withContext(EmptyCoroutineContext) { lambda(this) })
        // a block that suspends first resumes the lambda with its view
        @Suppress("UNCHECKED_CAST")
        val suspending = CARenderEngineManagerRenderViewExViewLambda({ yield(); ran++; view }, null)
            as suspend (kotlinx.coroutines.CoroutineScope) -> Any?
        assertSame(view, withContext(EmptyCoroutineContext) { suspending(this) })
        // Each block ran exactly once, including the one that yields before it returns.
        assertEquals(2, ran)
    }

    @Test
    fun colorUtilReplacesTheAlphaClamped() {
        // An alpha of 128 puts 0x80 in the top byte and leaves the RGB bits unchanged.
        assertEquals(0x80123456.toInt(), ColorUtil.getColorWithAlphaInt(0xFF123456.toInt(), 128))
        // Alphas outside 0..255 are clamped: 300 becomes 0xFF.
        assertEquals(0xFF123456.toInt(), ColorUtil.getColorWithAlphaInt(0x00123456, 300))
        // -5 clamps to 0, which clears the top byte.
        assertEquals(0x00123456, ColorUtil.getColorWithAlphaInt(0xFF123456.toInt(), -5))
        // A fraction of 0.5 gives 127.5, and the result 0x7F shows that the value is truncated,
        // not rounded.
        assertEquals(0x7F123456, ColorUtil.getColorWithAlpha(0xFF123456.toInt(), 0.5f))
        // 2f times 255 exceeds 255 and is clamped to 0xFF, applied here to the color 1.
        with(ColorUtil()) { assertEquals(0xFF000001.toInt(), 1.getWithAlpha(2f)) }
    }

    @Test
    fun closeQuietlySwallowsAFailingClose() {
        var closed = false
        val failing = Closeable { closed = true; throw IOException("disk") }
        // closeQuietly returns its receiver even when close throws, and the exception does not
        // reach the test.
        assertSame(failing, failing.closeQuietly())
        assertTrue(closed)
        // A null receiver gives back null.
        assertNull((null as Closeable?).closeQuietly())
    }

    @Test
    fun serialOrderExtraAddsTheStriveOid() {
        val intent = Intent("x")
        val extra = com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderOidExtra("oid-9")
        // The extra is invoked as a function on the intent and returns that same intent with
        // param_serial_strive_oid added.
        assertSame(intent, extra(intent))
        assertEquals("oid-9", intent.getStringExtra("param_serial_strive_oid"))
    }
}
