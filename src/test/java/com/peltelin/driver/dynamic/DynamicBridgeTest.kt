/*
 * Checks the answers of the delegate that DynamicBridge hands out, calling it as a dynamic page
 * would and reading the results back from TestSettings, the SignIn instance and Robolectric's
 * shadows of activities, toasts and the log. Tests cover remote-config toggles and string params,
 * user and system info, web pages and app-scheme routing, toasts, and event tracking logged under
 * OmegaSDK's tag.
 */
package com.peltelin.driver.dynamic

import android.content.Intent
import android.view.Gravity
import com.didi.onehybrid.container.FusionWebActivity
import com.didi.sdk.library.TestSettings
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.settings.SettingsActivity
import com.peltelin.stub.signin.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DynamicBridgeTest {

    /** Plays the engine: asks the framework for the bridge, as a dynamic page would. */
    private val bridge: DynamicBridge.BridgeDelegate get() = DynamicBridge.getBridgeDelegate()!!

    /**
     * TestSettings and the SignIn instance are shared across tests, so remote config and a
     * signed-in user from one test must not reach the next.
     */
    @After
    fun clear() {
        TestSettings.clear()
        SignIn.getInstance().signOut()
    }

    @Test
    fun togglesAndParamsComeFromRemoteConfig() {
        // Each toggle name maps to its allow flag and optional params: "on" is allowed with param
        // k=v, "off" is refused and has no params.
        TestSettings.apollo("""{"on": {"allow": true, "params": {"k": "v"}}, "off": {"allow": false}}""")
        assertTrue(bridge.getApollo("on", false))
        assertFalse(bridge.getApollo("off", true))
        // A null toggle name is expected to yield the caller's default, true here.
        assertTrue(bridge.getApollo(null, true))
        assertEquals("v", bridge.getApolloStringParam("on", "k", "d"))
        // A missing param key falls back to the default "d", but a null toggle name gives null
        // rather than the default.
        assertEquals("d", bridge.getApolloStringParam("on", "missing", "d"))
        assertNull(bridge.getApolloStringParam(null, "k", "d"))
    }

    @Test
    fun userAndSystemInfo() {
        // Before sign-in there is no user info at all, not an empty map.
        assertNull(bridge.getUserInfo())
        SignIn.getInstance().signIn("d42")
        assertEquals("d42", bridge.getUserInfo()!!["uid"])
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("com.peltelin.driver", bridge.getSystemInfo(activity)!!["appPackage"])
        // With the Application instead of an Activity as context, the test expects no system info.
        assertNull(bridge.getSystemInfo(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun webPagesOpenAndOtherUrlsRoute() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // An https URL opens FusionWebActivity and carries the URL in EXTRA_URL.
        bridge.startWebActivity(activity, "https://h5.example/a")
        val web: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(FusionWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://h5.example/a", web.getStringExtra(FusionWebActivity.EXTRA_URL))
        bridge.startWebActivity(activity, "kfdriver://home/message")
        assertEquals(MsgBoxActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A null URL starts nothing: the next intent read comes from onHandleScheme, and the final
        // assertNull shows the queue is then empty.
        bridge.startWebActivity(activity, null)
        bridge.onHandleScheme(activity, "kfdriver://home/message")
        assertEquals(MsgBoxActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun toastsAndTracking() {
        val app = RuntimeEnvironment.getApplication()
        // With type 2 the toast is expected to be centred; with type 0 it keeps the default
        // gravity.
        bridge.onToastShow(app, 2, "info")
        assertEquals("info", ShadowToast.getTextOfLatestToast())
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().gravity)
        bridge.onToastShow(app, 0, "done")
        assertEquals("done", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowToast.getLatestToast().gravity == Gravity.CENTER)
        // Neither an empty message nor a null context shows a toast, so the count stays at two.
        bridge.onToastShow(app, 0, "")
        bridge.onToastShow(null, 0, "x")
        assertEquals(2, ShadowToast.shownToastCount())

        // The event is expected in the log as its name, a space and the map's toString, for
        // example "dyn_ck {a=1}".
        bridge.onEventTrack("dyn_ck", mutableMapOf<String, Any>("a" to 1))
        assertEquals("dyn_ck {a=1}", ShadowLog.getLogsForTag(OmegaSDK.TAG).last().msg)
    }
}
