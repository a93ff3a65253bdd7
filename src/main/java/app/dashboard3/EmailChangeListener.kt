/*
 * Reacts to the email-change dialog. A confirm refreshes the dashboard. A result either opens the
 * email verification screen or is sent through handleVerificationError, which matches exact
 * message strings. A null or empty message counts as success, and any other text counts as an
 * error. After either outcome, a profile-update fragment result is posted so profile screens can
 * react.
 */
package app.dashboard3

import android.os.Bundle
import app.core3.ObjectHolder
import app.di3.ActionGlobalEmailVerification
import app.di3.ActionGlobalEmailVerifiedFragment
import app.postjob.ui.EmailDialogFragment
import app.ui.text.UpdateListener
import app.ui.text.showActivityToast
import app.common.UiUtils
import app.ui2.DialogActions
import app.user.prefs.UserDataStore
import com.lanletra.recruiter.ui.DashboardActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class EmailChangeListener(val activity: DashboardActivity) : DialogActions, UpdateListener {
    override fun onConfirm() {
        activity.refreshDashboard()
    }

    override fun onResult(value: Any?) {
        // The cast accepts null, but a value that is not a String throws ClassCastException.
        val message = value as String?
        if(message.isNullOrEmpty()) {
            val fragmentManager = activity.supportFragmentManager
            // An empty bundle under REFRESH_DASHBOARD notifies any listener registered for that
            // key on the activity's fragment manager before navigation happens.
            fragmentManager.setFragmentResult("REFRESH_DASHBOARD", UiUtils.emptyBundle())
            activity.navController.navigate(ActionGlobalEmailVerification().setIsEmailSent(true))
        } else {
            handleVerificationError(activity, message)
        }
        // This runs for success and error alike, so profile listeners are told even when
        // verification failed.
        activity.apply {
            supportFragmentManager.setFragmentResult("com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE", UiUtils.emptyBundle())
        }
    }

    override fun onCancel() {}

    companion object {
        @JvmStatic
        fun handleVerificationError(activity: DashboardActivity, message: String) {
            // Messages are compared by exact text, so any difference in wording or punctuation
            // falls through to the toast branch.
            when(message) {
                "3 Links have been shared. Kindly try again after sometime.",
                "Your email id is already verified. Kindly refresh this page.",
                    -> activity.navController.navigate(
                    ActionGlobalEmailVerifiedFragment()
                )
                "This email id is already in use. Please try another email id." -> {
                    val dialog = EmailDialogFragment()
                    dialog.updateListener = ObjectHolder(activity, 27)
                    dialog.arguments = Bundle().apply {
                        // runBlocking blocks the calling thread until the stored user is read. A
                        // null user leaves the new-email extra null.
                        putString("com.lanletra.recruiter.EXTRA_NEW_EMAIL", runBlocking(EmptyCoroutineContext) {
                            UserDataStore.getUser()
                        }?.email)
                        putString("error_string", message)
                    }
                    dialog.show(activity.supportFragmentManager, "ChangeEmailBottomSheet")
                }
                else -> activity.showActivityToast(message)
            }
        }
    }
}
