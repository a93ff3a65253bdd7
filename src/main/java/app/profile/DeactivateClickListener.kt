/*
 * Clears the local session after deactivation and restarts at the login screen. It deletes the
 * HTTP cache directory and finishes the current activity. It queues an analytics logout when a
 * default SDK instance is registered, clears the user session and writes a version code to
 * preferences. Then it launches the login activity as a fresh task and dismisses the dialog.
 */
package app.profile

import android.content.Intent
import com.lanletra.recruiter.ui.loginv2.LoginActivityv2
import coresdk.ControllerProvider
import sdk.core.CoreLogMessage
import coresdk.CoreTask
import sdk.core.InstanceRegistry
import app.ui.text.deleteRecursively
import java.io.File
import app.user.prefs.AppPrefs
import session.UserSession
import taskhandler.TaskJob

class DeactivateClickListener(val fragment: DeactivateOtpDialogFragment) {
    fun resendClicked() {
        // The cache folder sits beside filesDir under the app data directory, so this removes the
        // data directory's cache/http-cache subtree.
        File(fragment.requireContext().filesDir.parent, "cache/http-cache").deleteRecursively()
        fragment.requireActivity().finish()

        // Log the user out of the analytics SDK, if it is set up
        val context = fragment.requireContext()
        val defaultInstance = InstanceRegistry.defaultInstance
        if (defaultInstance != null) {
            val controller = ControllerProvider.getController(defaultInstance)
            val sdkInstance = controller.sdkInstance
            try {
                // A failure to queue the logout is logged, not rethrown, so the rest of the
                // sign-out still runs.
                sdkInstance.taskHandler.execute(TaskJob("LOGOUT_USER", false, CoreTask(controller, context, 3)))
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e, CoreLogMessage(controller, 9))
            }
        }

        UserSession.clear(fragment.requireContext())
        UserSession.reset()
        val editor = AppPrefs.preferences.edit()
        editor.putInt("APP_VERSION_CODE", 230010901)
        editor.apply()

        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return to
        // signed-in screens.
        fragment.requireContext()
            .startActivity(
                Intent(fragment.context, LoginActivityv2::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        fragment.dismiss()
    }
}
