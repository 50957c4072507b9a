/*
 * Shows the message box as a plain list: each message from MsgRouter.messages becomes one row,
 * with its title and content on two lines, in the order the query returns them.
 */
package com.peltelin.driver.msg.msgbox

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.msg.MsgRouter

/**
 * The message box: the signed-in driver's messages, newest first.
 */
class MsgBoxActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPage(R.string.msg_box_title)
        // A null title or content becomes an empty line, so a row never shows the text null.
        val rows = MsgRouter.messages().map { "${it.mTitle ?: ""}\n${it.mContent ?: ""}" }
        findViewById<ListView>(R.id.page_list).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = startPage(context, MsgBoxActivity::class.java)
    }
}
