/*
 * Reacts to a local broadcast for a BaseActivity. Type 0 finishes the activity. Any other type
 * shows a popup whose text joins the poor-connectivity title and message with a colon.
 */
package app.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanletra.recruiter.R
import popup.show

class ActivityFinishReceiver(val activity: BaseActivity, val type: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (type) {
            0 -> activity.finish()
            else -> show(
                activity.supportFragmentManager,
                "${activity.getString(R.string.poor_connectivity_title)}:${activity.getString(R.string.poor_connectivity_message)}"
            )
        }
    }
}
