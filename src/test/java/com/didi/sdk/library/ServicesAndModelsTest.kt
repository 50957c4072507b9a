/*
 * Robolectric tests that fix how a set of service, model and helper classes behave under the test
 * application. Results are read back through Robolectric shadows: the intents an activity started,
 * the main looper's queue and the latest toast. Private state is read through reflection. Settings
 * are supplied by pointing TestSettings at a JSON file before the code under test reads them.
 * Those settings are cleared again, because singletons and system properties carry over to later
 * tests in the same JVM.
 */
package com.didi.sdk.library

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Looper
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import com.didi.casper.core.business.CardIdSelector
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.engine.CasperEngine
import com.didi.casper.core.render.RenderEngineProtocol
import com.didi.commoninterfacelib.ServiceRegistry
import com.didi.sdk.business.api.RecordServiceProvider
import com.didi.sdk.business.api.orderselector.OrderSelectorManager
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.didi.sdk.foundation.map.time.TimeUtil
import com.didi.sdk.foundation.net.biz.CommonRequestCallbackLogout
import com.didi.sdk.tools.utils.applyBoldStyle
import com.didi.sdk.tools.utils.applyFontSizeStyle
import com.didi.sdk.tools.utils.applyHighLightStyle
import com.didi.sdk.tools.utils.applyScaleStyle
import com.didi.sdk.tools.utils.applyVerticalCenterAlignStyle
import com.didi.sdk.tools.utils.outline.ViewOutlineClipper
import com.didi.sdk.tools.utils.span.VerticalCenterAlignSpan
import com.didi.speechsynthesizer.player.AudioTrackManager
import com.didi.unifylogin.base.net.NetCache
import com.didi.unifylogin.base.store.SessionData
import com.didi.unifylogin.base.store.SessionHolder
import com.didi.unifylogin.base.store.SessionStore
import com.lorretro.libdynamic.casper.init.CasperConfig
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ServicesAndModelsTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets the application context
     * through this field.
     */
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun orderSelectorManagerOpensTheOrderSelectorPage() {
        // The main activity is fully created so it can start another activity; its shadow then
        // hands back the intent it launched.
        val home = Robolectric.buildActivity(com.peltelin.driver.home.main.MainActivity::class.java).setup().get()
        OrderSelectorManager.getInstance().show(0, home, "1", "s", "", "")
        assertEquals(OrderSelectorActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // With no settings file, the manager has no config and returns null.
        assertNull(OrderSelectorManager.getInstance().config)
        // The toggle's params carry "config" as a JSON string inside the JSON, so the manager must
        // parse that string again to reach the tabs.
        TestSettings.apollo("""{"kfdriver_order_selector_config": {"allow": true,
            "params": {"config": "{\"tabs\":[{\"type\":1,\"name\":\"instant\"}]}"}}}""")
        // The same singleton now returns a config, so the earlier null result was not kept.
        assertEquals("instant", OrderSelectorManager.getInstance().config!!.tabs[0].name)
        // Removes the settings property so tests that run later see no config.
        TestSettings.clear()
    }

    @Test
    fun serviceRegistryLoadsAndCaches() {
        // The first lookup creates the provider; the next line expects the same object back on a
        // repeat call.
        val first = ServiceRegistry.getInstance().getService(OrderSelectorServiceProvider::class.java)
        assertSame(first, ServiceRegistry.getInstance().getService(OrderSelectorServiceProvider::class.java))
        // The iterator from getServices yields a new instance rather than the cached one.
        assertTrue(ServiceRegistry.getInstance().getServices(OrderSelectorServiceProvider::class.java).next() !== first)
        // An interface with no registered provider gives null rather than an exception.
        assertNull(ServiceRegistry.getInstance().getService(Runnable::class.java))
    }

    @Test
    fun orderSelectorModelsRules() {
        val info = OrderSelectorServiceProvider.CyborgDiversionInfo()
        info.refreshIntervalInSeconds = 10
        // 10 seconds converts directly to 10_000 ms.
        assertEquals(10_000, info.refreshIntervalMillis)
        info.refreshIntervalInSeconds = 9
        // 9 seconds does not give 9_000 ms; the model returns 180_000 ms instead.
        assertEquals(180_000, info.refreshIntervalMillis)
        val a = OrderSelectorServiceProvider.Tab().apply { type = 1; name = "x" }
        val b = OrderSelectorServiceProvider.Tab().apply { type = 1; name = "x" }
        // Equality and hashCode both depend on type and name; the two checks below change only one
        // field each, including a missing name.
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, OrderSelectorServiceProvider.Tab().apply { type = 2; name = "x" })
        assertNotEquals(a, OrderSelectorServiceProvider.Tab().apply { type = 1 })
    }

    @Test
    fun timeTextKeepsSecondsWithinTheMinute() {
        // 125 s gives 2 min 5 s.
        assertEquals("2 min 5 s", TimeUtil.changeTimeToStr(125))
        // Minutes are not folded into hours: 3725 s gives 62 min 5 s.
        assertEquals("62 min 5 s", TimeUtil.changeTimeToStr(3725))
        // A negative count is shown as zero.
        assertEquals("0 min 0 s", TimeUtil.changeTimeToStr(-30))
    }

    @Test
    fun spannableHelpersSetTheirSpans() {
        // In "12.5 yuan", indexes 0..4 cover "12.5" and 5..9 cover "yuan". Each helper returns the
        // spannable, so the calls chain and every span lands on the same text.
        val text = SpannableString("12.5 yuan")
            .applyScaleStyle(0, 2, 1.5f).applyFontSizeStyle(0, 4, 20).applyBoldStyle(0, 4)
            .applyHighLightStyle(5, 9, 0xFFFF0000.toInt()).applyVerticalCenterAlignStyle(5, 9, 12f)
        assertEquals(1.5f, text.getSpans(0, 2, RelativeSizeSpan::class.java)[0].sizeChange)
        assertEquals(20, text.getSpans(0, 4, AbsoluteSizeSpan::class.java)[0].size)
        // Exactly one StyleSpan is found, so the bold helper adds a single span over the range it
        // is given.
        assertEquals(1, text.getSpans(0, 4, StyleSpan::class.java).size)
        assertEquals(0xFFFF0000.toInt(), text.getSpans(5, 9, ForegroundColorSpan::class.java)[0].foregroundColor)
        // The vertical-centre span starts at the start index passed to its helper.
        assertEquals(5, text.getSpanStart(text.getSpans(5, 9, VerticalCenterAlignSpan::class.java)[0]))
    }

    @Test
    fun viewOutlineClipperRoundsTheOutline() {
        val view = View(app)
        // The view is laid out first, because the outline provider reads the view's size when it
        // builds the outline.
        view.layout(0, 0, 100, 50)
        // The helper turns on clipping and installs a provider that gives a rounded rectangle over
        // the whole view, here 100 by 50 with radius 8.
        ViewOutlineClipper.applyOutline(view, 8f)
        assertTrue(view.clipToOutline)
        val outline = Outline()
        view.outlineProvider.getOutline(view, outline)
        assertEquals(8f, outline.radius)
        val bounds = Rect()
        outline.getRect(bounds)
        assertEquals(Rect(0, 0, 100, 50), bounds)
    }

    @Test
    fun audioRecordConfigParsesOffTheMainThreadOnly() {
        // Kept so the final check can confirm that createDefault returns this type.
        val config = RecordServiceProvider.AudioRecordConfig::class.java
        try {
            // On the test's main thread the parser throws IllegalStateException. If it does not
            // throw, the AssertionError fails the test. The empty catch accepts the expected
            // exception.
            RecordServiceProvider.AudioRecordConfig.fromJson2("{}")
            throw AssertionError("main thread must be refused")
        } catch (expected: IllegalStateException) {
        }
        // A single worker thread lets the parse run off the main thread.
        val worker = Executors.newSingleThreadExecutor()
        try {
            // For an empty string, runCatching returns the NullPointerException as the task's
            // value, so the test can inspect it here.
            val empty = worker.submit<Any> { runCatching { RecordServiceProvider.AudioRecordConfig.fromJson2("") }.exceptionOrNull() }.get()
            assertTrue(empty is NullPointerException)
            // Malformed JSON with an unterminated array gives null instead of throwing.
            assertNull(worker.submit<Any?> { RecordServiceProvider.AudioRecordConfig.fromJson2("{\"max_retry\": [") }.get())
            val good = worker.submit<RecordServiceProvider.AudioRecordConfig> {
                RecordServiceProvider.AudioRecordConfig.fromJson2("{\"max_retry\":2,\"prolonged_duration\":4}") }.get()
            assertEquals(2, good.maxUploadRetry)
            // prolonged_duration 4 becomes 4000, so the parser multiplies that field by 1000;
            // max_retry is copied unchanged.
            assertEquals(4000, good.prolongedRecordTime)
        } finally {
            // The worker is shut down in finally, so its thread ends even if an assertion fails.
            worker.shutdown()
        }
        // createDefault runs on the main thread here, so the thread check applies only to parsing.
        val defaults = RecordServiceProvider.AudioRecordConfig.createDefault()
        assertEquals(600_000, defaults.prolongedRecordTime)
        assertEquals(180_000, defaults.grantPermisTimeout)
        assertEquals(5, defaults.audioSegmentLen)
        assertTrue(config.isInstance(defaults))
    }

    @Test
    fun overlayPositionBuilderKeepsPositionModeAndRegion() {
        val region = Rect(0, 0, 10, 10)
        // With setPosition and no explicit mode, the built position uses MODE_ANY. Gravity falls
        // back to END | BOTTOM because none is set.
        val pos = RecordServiceProvider.OverlayController.OverlayPosition.OverlayPositionBuilder()
            .setPosition(3, 4).setActiveRegion(region).build()
        assertEquals(RecordServiceProvider.OverlayController.OverlayPosition.MODE_ANY, pos.mode)
        assertEquals(3, pos.x)
        assertEquals(region, pos.activeRegion)
        assertEquals(android.view.Gravity.END or android.view.Gravity.BOTTOM, pos.gravity)
        // setPositionAndMode sets the mode explicitly, and setDefaultRegion stands in for a
        // caller-supplied Rect.
        val none = RecordServiceProvider.OverlayController.OverlayPosition.OverlayPositionBuilder()
            .setPositionAndMode(1, 2, RecordServiceProvider.OverlayController.OverlayPosition.MODE_NONE)
            .setDefaultRegion().build()
        assertEquals(RecordServiceProvider.OverlayController.OverlayPosition.MODE_NONE, none.mode)
    }

    @Test
    fun sessionStoreSavesASession() {
        val data = SessionData()
        data.clearCache = true
        data.listener = com.didi.unifylogin.base.log.LogListener { }
        // Saving copies the session's listener into SessionHolder and its clearCache flag into
        // NetCache.
        SessionStore.getInstance().saveSession(data)
        assertSame(data.listener, SessionHolder.getListener())
        assertTrue(NetCache.isClearCache())
        val heard = mutableListOf<String>()
        // Replaces the listener that was just saved; logKeyValue then reaches this new listener as
        // a single "key : value" string.
        SessionHolder.setListener { heard += it }
        SessionStore.getInstance().logKeyValue("step", "phone")
        assertEquals(listOf("step : phone"), heard)
    }

    @Test
    fun commitAndNotifyReportsOnTheMainThread() {
        val prefs = app.getSharedPreferences("t", Context.MODE_PRIVATE)
        val threads = mutableListOf<Looper?>()
        val results = mutableListOf<Boolean>()
        // Wraps an editor holding a pending put with a callback. Invoking the object commits the
        // edit and reports the result.
        val notify = com.didi.sdk.foundation.storage.CommitAndNotify(prefs.edit().putInt("k", 1),
            object : com.didi.sdk.foundation.storage.KVStorage.Callback {
                override fun done(result: Boolean) {
                    threads += Looper.myLooper(); results += result
                }
            })
        val worker = Executors.newSingleThreadExecutor()
        // Runs the commit on a worker thread; get() waits until the commit has finished.
        worker.submit { notify() }.get()
        worker.shutdown()
        // The callback has not run yet: it was queued on the main looper, not called on the
        // worker.
        assertTrue(results.isEmpty())
        // Idling the paused main looper runs the queued callback.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), results)
        assertEquals(Looper.getMainLooper(), threads[0])
        assertEquals(1, prefs.getInt("k", 0))
    }

    /**
     * An empty implementation with the implicit no-argument constructor; createRenderEngine builds
     * a new instance of it from the registered class.
     */
    class Engine : RenderEngineProtocol

    @Test
    fun casperEngineRegistersAndFinds() {
        CasperEngine.registerRenderEngine("hummer", Engine::class.java)
        // A registered name yields an instance of its class, and an unknown name yields null.
        assertTrue(CasperEngine.createRenderEngine("hummer") is Engine)
        assertNull(CasperEngine.createRenderEngine("none"))
        CasperEngine.registerHandler("h", Runnable::class.java)
        // Handlers are looked up in reverse, by protocol class, and give null for a class that was
        // never registered.
        assertEquals("h", CasperEngine.handlerForProtocol(Runnable::class.java))
        assertNull(CasperEngine.handlerForProtocol(String::class.java))
        val config = CasperConfig("https://casper.local")
        CasperEngine.initSDKEnvironmentWithConfig(config)
        assertSame(config, CasperEngine.getCasperConfig())
        assertEquals("c1", CardIdSelector.getCardId(CACasperCardModel("c1")))
        // The selector passes a model's card id through, and a null id stays null.
        assertNull(CardIdSelector.getCardId(CACasperCardModel(null)))
    }

    @Test
    fun audioTrackManagerWritesPlaysPausesAndStops() {
        val manager = AudioTrackManager(AudioManager.STREAM_MUSIC)
        // The manager does not expose its AudioTrack, so the private field is read directly to
        // check the play state.
        val field = AudioTrackManager::class.java.getDeclaredField("audioTrack").apply { isAccessible = true }
        val track = field.get(manager) as AudioTrack
        // writeData returns the number of bytes written, here all 320.
        assertEquals(320, manager.writeData(ByteArray(320)))
        manager.play()
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.playState)
        manager.pause()
        assertEquals(AudioTrack.PLAYSTATE_PAUSED, track.playState)
        manager.stop()
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.playState)
    }

    @Test
    fun drunkReportDefaultsAndExpiredTicketToast() {
        val data = DrunkReportResult.Data(null, null, 0)
        // A null content falls back to fixed text, and a duration of 0 falls back to 3.
        assertEquals("Report sent", data.getContentOrDefault())
        assertEquals(3, data.getShowDurationOrDefault())
        // Non-default values are kept as given.
        assertEquals(8, DrunkReportResult.Data(null, "ok", 8).getShowDurationOrDefault())
        assertEquals("ok", DrunkReportResult.Data(null, "ok", 8).getContentOrDefault())

        // Creating the callback object shows the sign-in-expired toast as a side effect; the
        // instance itself is not used.
        CommonRequestCallbackLogout()
        assertEquals("Your sign-in has expired, please sign in again", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        assertFalse(ShadowToast.getLatestToast() == null)
    }
}
