/*
 * Shows a cancel-confirm fragment on its own page. actionStart puts an order id and reassign info
 * into the intent. onCreate switches off the base activity features, sets the layout, and adds the
 * fragment with the intent extras as its arguments. It then attaches the activity to ActivityApi.
 * Pressing back just finishes the page.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityApi
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse
import java.io.Serializable

class CancelConfirmActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three base switches are turned off before the layout is set.
        config = BaseRawActivity.Config.Builder().setEnabled(false).build()
        featureEnabled = false
        checkEnabled = false
        setContentView(R.layout.activity_order_cancel_confirm)
        // The fragment receives params_oid and params_data as they were put in by actionStart.
        addFragment(
            this,
            R.id.activity_order_cancel_confirm,
            CancelConfirmFragment().apply { arguments = intent.extras })
        ActivityApi.getInstance().attach(this)
    }

    override fun isServing(): Boolean {
        return true
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Fragment应用
     * 统一进行Fragment添加
     */
    fun addFragment(activity: FragmentActivity, resourceId: Int, fragment: Fragment) {
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        // The tag is the fragment's simple class name, so adding the same class again gives the
        // same tag.
        transaction.add(resourceId, fragment, fragment.javaClass.simpleName)
        transaction.commit()
    }

    companion object {

        @JvmStatic
        fun actionStart(
            context: Context?,
            orderId: String,
            mvpInfo: PreCancelInfoResponse.CancelInfo.ReassignInfo
        ) {
            // A null context falls back to the top activity. If the chosen context is not an
            // Activity, NEW_TASK is added, because Android needs that flag to start an activity
            // from a non-Activity context.
            val context = context ?: BaseRawActivity.getTopActivity()
            val intent = Intent(context, CancelConfirmActivity::class.java)
            intent.putExtra("params_oid", orderId)
            intent.putExtra("params_data", mvpInfo as Serializable)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
