/*
 * Feeds push payloads through PushLink as if they came from the push channel, then checks where
 * they end up. Marketing, pay and register-result JSON become HomeMsg rows read back through
 * MsgRouter and listed in the message box; malformed payloads and unknown types are dropped.
 * Realtime fee protobufs fill OrderCache with plutus data and ChargeFeeManager with the fee. fee()
 * builds each protobuf with a fixed timestamp of 5, and signing out after each test keeps a uid
 * from reaching the next.
 */
package com.peltelin.driver.msg

import android.widget.ListView
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.PushMsgTypes
import com.peltelin.driver.R
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.order_serving.charge.ChargeFeeManager
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.stub.push.PushLink
import com.peltelin.stub.signin.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    /**
     * Kotlin's toByteArray encodes the JSON as UTF-8.
     */
    private fun send(type: Int, payload: String) = PushLink.getInstance().send(type, payload.toByteArray())

    private fun fee(oid: String?, total: String?, plutus: String = "p1") = PushLink.getInstance().send(
        PushMsgTypes.ORDER_REALTIME_FEE, OrderRealtimeFeeReqV2.Builder().oid(oid).timestamp(5L)
            .plutus_data(plutus).total_fee(total).build().toByteArray())

    @After
    fun signOut() = SignIn.getInstance().signOut()

    @Test
    fun theThreeMessagesEndInTheTableAndTheMessageBox() {
        SignIn.getInstance().signIn("d7")
        send(PushMsgTypes.MARKETING, """{"title":"Bonus","content":"Drive tonight"}""")
        send(PushMsgTypes.PAY, """{"title":"Paid","content":"12.5"}""")
        send(PushMsgTypes.REGISTER_RESULT, """{"title":"Signed up","content":"ok"}""")

        val messages = MsgRouter.messages()
        // Messages come back newest first, so the last one sent is at index 0.
        assertEquals(listOf("Signed up", "Paid", "Bonus"), messages.map { it.mTitle })
        assertEquals(listOf(HomeMsg.TYPE_REGISTER_RESULT, HomeMsg.TYPE_PAID, HomeMsg.TYPE_NORMAL), messages.map { it.type })
        // Only the marketing message carries the signed-in uid; the pay message is stored with a
        // null uid.
        assertEquals("d7", messages[2].mUid)
        assertNull(messages[1].mUid)

        val box = Robolectric.buildActivity(MsgBoxActivity::class.java).setup().get()
        val list = box.findViewById<ListView>(R.id.page_list)
        // Each list item is the title and the content joined by a newline.
        assertEquals(3, list.adapter.count)
        assertEquals("Signed up\nok", list.adapter.getItem(0))

        // After another user signs in, the marketing message tagged with d7 is no longer listed,
        // while the other two still are.
        SignIn.getInstance().signIn("other")
        assertEquals(listOf("Signed up", "Paid"), MsgRouter.messages().map { it.mTitle })
    }

    @Test
    fun badPayloadsAndOtherTypesAreDropped() {
        // Non-JSON text, a payload without a title, a type that is not a string, and a type number
        // with no handler must all leave the table empty.
        send(PushMsgTypes.MARKETING, "not json")
        send(PushMsgTypes.MARKETING, """{"type":"x"}""")
        send(PushMsgTypes.PAY, """{"type":[1]}""")
        send(0x7777, """{"title":"stray"}""")
        assertTrue(MsgRouter.messages().isEmpty())
    }

    @Test
    fun feeMessagesCachePlutusDataAndStoreTheFee() {
        // A total of "12.5" is stored as 12.5 together with the message timestamp of 5.
        fee("o1", "12.5")
        assertEquals("p1", OrderCache.getInstance().getPlutusData("o1"))
        assertEquals(12.5, ChargeFeeManager.getFee("o1")!!.fee, 0.0)
        assertEquals(5L, ChargeFeeManager.getFee("o1")!!.timestamp)

        // An empty total is stored as a fee of 0.0, not skipped.
        fee("o2", "")
        assertEquals(0.0, ChargeFeeManager.getFee("o2")!!.fee, 0.0)

        // A null or empty oid stores no fee.
        fee(null, "3")
        fee("", "3")
        assertNull(ChargeFeeManager.getFee(""))

        // A total that is not a number still caches the plutus data but stores no fee.
        fee("o3", "abc", plutus = "p3")
        assertEquals("p3", OrderCache.getInstance().getPlutusData("o3"))
        assertNull(ChargeFeeManager.getFee("o3"))

        // Arbitrary bytes are sent; the test expects no fee to be stored and no exception to
        // escape.
        PushLink.getInstance().send(PushMsgTypes.ORDER_REALTIME_FEE, byteArrayOf(0x0a, 0x7f))
        assertNull(ChargeFeeManager.getFee("o4"))
    }
}
