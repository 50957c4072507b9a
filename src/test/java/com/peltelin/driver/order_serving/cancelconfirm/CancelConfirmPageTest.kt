/*
 * Tests the cancel-confirm page against a backend serving orders o1 and o2. open() starts the page
 * through CancelConfirmActivity.actionStart from a settings screen and builds the intent that call
 * queued; confirm() types a reason and clicks confirm; broadcast() sends through
 * LocalBroadcastManager. Both confirm() and broadcast() then run the main looper's queued tasks. A
 * receiver registered before each test collects the oid of every action_order_canceled_by_driver
 * broadcast into heard. Tests cover a successful cancel, an unknown order, the broadcasts that
 * close the page or keep it, and back handling.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.library.TestSettings
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse
import com.peltelin.driver.settings.SettingsActivity
import com.peltelin.stub.backend.DriverBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CancelConfirmPageTest {

    /**
     * Filled by the receiver registered in orders(); each test checks how many cancel broadcasts
     * were sent and for which oid.
     */
    private val heard = mutableListOf<String?>()

    @Before
    fun orders() {
        // Only o1 and o2 exist in the backend, so o9 serves as the unknown order.
        TestSettings.backend("""{"orders": [{"oid": "o1"}, {"oid": "o2"}]}""")
        // Registered on the application's LocalBroadcastManager, the same instance the page
        // broadcasts through.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
            object : android.content.BroadcastReceiver() {
                override fun onReceive(c: android.content.Context, i: Intent) { heard += i.getStringExtra("params_oid") }
            }, android.content.IntentFilter("action_order_canceled_by_driver"))
    }

    @After
    fun clear() = TestSettings.clear()

    /** Opens the page the way the app does, through actionStart. */
    private fun open(oid: String): CancelConfirmActivity {
        val from = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The ReassignInfo title and text are shown on the page; the title "Reassign" is checked
        // below.
        CancelConfirmActivity.actionStart(from, oid, PreCancelInfoResponse.CancelInfo.ReassignInfo("Reassign", "Another driver takes it"))
        // actionStart only queues an intent on the starting activity; Robolectric does not launch
        // it, so the page is built from that intent here.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(CancelConfirmActivity::class.java, intent).setup().get()
    }

    private fun confirm(page: CancelConfirmActivity, reason: String) {
        page.findViewById<EditText>(R.id.cancel_reason).setText(reason)
        page.findViewById<android.view.View>(R.id.cancel_confirm).performClick()
        // Idles so that the work the click posts is done before the test asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun broadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmCancelsTheOrderAndThePageCloses() {
        val page = open("o1")
        assertEquals("Reassign", page.findViewById<TextView>(R.id.reassign_title).text.toString())
        confirm(page, "Passenger asked")
        // Confirming ends the order in the backend, broadcasts its oid once, logs the click with
        // has_reason=1 and finishes the page.
        assertFalse(DriverBackend.getInstance().isServing("o1"))
        assertEquals(listOf<String?>("o1"), heard)
        assertEquals("hh_cancel_confirm_ck {has_reason=1, oid=o1}", ShadowLog.getLogsForTag(OmegaSDK.TAG).last().msg)
        assertTrue(page.isFinishing)
    }

    @Test
    fun anUnknownOrderIsRefusedAndThePageStays() {
        val page = open("o9")
        // An empty reason logs has_reason=0; for an unknown order no cancel broadcast is sent and
        // the page stays open.
        confirm(page, "")
        assertEquals("hh_cancel_confirm_ck {has_reason=0, oid=o9}", ShadowLog.getLogsForTag(OmegaSDK.TAG).last().msg)
        assertTrue(heard.isEmpty())
        assertFalse(page.isFinishing)
    }

    @Test
    fun broadcastsThatCloseOrKeepThePage() {
        // Each case opens a fresh page for o2 and reports whether the event finished it; the null
        // case calls the presenter's handler directly, because a null intent cannot be broadcast.
        fun closes(intent: Intent?): Boolean {
            val page = open("o2")
            if (intent == null) {
                page.supportFragmentManager.fragments.filterIsInstance<CancelConfirmFragment>()[0].presenter.handlerReceiver(null)
            } else {
                broadcast(intent)
            }
            return page.isFinishing
        }
        assertTrue(closes(Intent("action_serial_view_show")))
        assertTrue(closes(Intent("action_order_cancel_by_passenger")))
        // A modify-destination request closes the page only when the model's oid matches the
        // page's o2; o9 keeps it open.
        assertTrue(closes(Intent("action_request_modify_destination").putExtra("dataModel", RequestModifyDestinationModel("o2"))))
        assertFalse(closes(Intent("action_request_modify_destination").putExtra("dataModel", RequestModifyDestinationModel("o9"))))
        // A destination changed by the passenger closes the page with any model, even one for
        // another order (o1), but not without a model.
        assertTrue(closes(Intent("action_destination_modified_by_passenger").putExtra("dataModel", RequestModifyDestinationModel("o1"))))
        assertFalse(closes(Intent("action_destination_modified_by_passenger")))
        // Safety tips close the page only for its own oid.
        assertTrue(closes(Intent("action_show_order_safety_tips").putExtra("params_oid", "o2")))
        assertFalse(closes(Intent("action_show_order_safety_tips").putExtra("params_oid", "o9")))
        // An action the page does not handle, and a null intent, both leave it open.
        assertFalse(closes(Intent("action_unlisted")))
        assertFalse(closes(null))
    }

    @Test
    fun backJustFinishesAndTheReceiverGoesWhenHidden() {
        // Built straight from an intent carrying only the oid, with no reassign info, unlike
        // open().
        val controller = Robolectric.buildActivity(CancelConfirmActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CancelConfirmActivity::class.java).putExtra("params_oid", "o1")).setup()
        // Once paused and stopped, the page is expected to ignore action_serial_view_show, which
        // closes it while visible.
        controller.pause().stop()
        broadcast(Intent("action_serial_view_show"))
        assertFalse(controller.get().isFinishing)
        // Back only finishes the page: o1 is still in service afterwards.
        controller.get().onBackPressed()
        assertTrue(controller.get().isFinishing)
        assertTrue(DriverBackend.getInstance().isServing("o1"))
    }
}
