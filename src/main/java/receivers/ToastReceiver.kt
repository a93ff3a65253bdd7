package receivers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * Registered by DashboardActivity for the local ACTION_TOAST broadcast while it is resumed; shows
 * the error message that CommonUtils.sendToastBroadcast puts in the intent.
 */
class ToastReceiver(val activity: Activity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val message = intent?.getStringExtra("com.example.recruiter.base.ERROR_MESSAGE") ?: return
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
