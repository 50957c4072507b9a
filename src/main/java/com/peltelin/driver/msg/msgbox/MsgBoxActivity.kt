package com.peltelin.driver.msg.msgbox

import android.content.Context
import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The message box.
 */
class MsgBoxActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPage(R.string.msg_box_title)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = startPage(context, MsgBoxActivity::class.java)
    }
}
