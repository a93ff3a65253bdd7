package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.BaseDialogFragment
import app.ui.text.setThrottledClickListener
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R

/**
 * Asks to confirm a sign-out (this device or all devices, as title says). Confirming runs callback;
 * once the sign-out has gone through, notificationCallBack ends the session in the activity.
 */
class SignOutBottomSheet : BaseDialogFragment() {
    var callback: (() -> Unit)? = null
    var title: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sign_out_sheet, container, false)
        view.requireViewById<TextView>(R.id.sign_out_title).text = title
        view.requireViewById<View>(R.id.sign_out_confirm).setThrottledClickListener(1000L) { callback?.invoke() }
        view.requireViewById<View>(R.id.sign_out_cancel).setThrottledClickListener(1000L) { dismiss() }
        return view
    }

    fun notificationCallBack(allDevice: Boolean) {
        val activity = requireActivity()
        dismissAllowingStateLoss()
        LogoutResultHandler(activity, AppPrefs.preferences.getBoolean("whats_app_notification", false), 2).invoke(null)
    }
}
