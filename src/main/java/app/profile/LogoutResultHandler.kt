/*
 * Handles two jobs on the settings and dashboard screens, selected by mode: the result of a
 * WhatsApp-preference update, or the local part of a logout. Mode 0 reads the response as an
 * ApiResult. On error it puts the toggle back and shows a snackbar. On success it pushes the
 * returned user's WhatsApp attributes. Mode 1 and every other mode do the same logout: restart at
 * the splash screen in a cleared task, delete the HTTP cache directory, finish the current
 * activity, log the analytics user out and refresh device identifiers. They then store a logout
 * message whose text depends on whatsappEnabled.
 */
package app.profile

import android.content.Intent
import androidx.core.content.edit
import app.common2.ensureDeviceId
import garbeto.getHardwareId
import app.common2.showErrorSnackbarInView
import util.PreferenceUtils
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.credits.getErrorMessage
import app.ui.text.deleteRecursively
import app.user.prefs.AppPrefs
import app.util4.AppUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.profile.SettingFragment
import java.io.File
import com.moengage.core.analytics.MoEAnalyticsHelper

/**
 * target must be a SettingFragment for modes 0 and 1 and a DashboardActivity for any other mode,
 * or the casts below throw; whatsappEnabled is the state just requested in mode 0 and selects the
 * message text in the logout modes.
 */
class LogoutResultHandler(
    private val target: Any,
    private val whatsappEnabled: Boolean,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (mode) {
            0 -> {
                val res = response as ApiResult<*>?
                val fragment = target as SettingFragment
                when (res) {
                    is ErrorResult -> {
                        // The caller sets the view model to whatsappEnabled before sending the
                        // request, so on failure the opposite value is written back to undo that
                        // change.
                        fragment.settingsVM.whatsappEnabled.value = !whatsappEnabled
                        // If the fragment's view is gone, the safe calls skip the snackbar instead
                        // of failing.
                        fragment.view?.rootView?.showErrorSnackbarInView(getErrorMessage(res.throwable))
                    }
                    is Success -> {
                        // A successful update must carry a User; any other payload type makes this
                        // cast throw.
                        val user = res.value as User
                        AppUtils.updateWhatsAppAttributes(fragment.requireContext(), user)
                    }
                    else -> Unit
                }
            }
            1 -> {
                val fragment = target as SettingFragment
                // CLEAR_TASK together with NEW_TASK removes the existing back stack, so the splash
                // screen starts as the only activity in the new task.
                fragment.requireContext().startActivity(
                    Intent(fragment.context, SplashActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                val parent = fragment.requireContext().filesDir.parent
                // The cache folder is resolved against the parent of filesDir, which is the app's
                // data directory, so cached HTTP responses do not carry over after logout.
                File(parent, "cache/http-cache").deleteRecursively()
                fragment.requireActivity().finish()
                val context = fragment.requireContext()
                // Queue a logout on the SDK instance, if one is set up
                MoEAnalyticsHelper.logoutUser(context)
                getHardwareId(fragment.requireContext())
                ensureDeviceId()
                AppPrefs.apply {
                    // Saved under log_out_message; whatsappEnabled true picks the WhatsApp hint
                    // string, false the plain logout hint.
                    PreferenceUtils.putString(
                        preferences,
                        "log_out_message",
                        if (whatsappEnabled) fragment.getString(R.string.strLogout_hint_enabled_whatsapp)
                        else fragment.getString(R.string.strLogout_hint)
                    )
                    // Writes the fixed APP_VERSION_CODE value into the same preferences in one
                    // edit block.
                    preferences.edit { putInt("APP_VERSION_CODE", 230010901) }
                }
            }
            else -> {
                // Same sequence as mode 1, but the dashboard activity supplies both the context
                // and the activity to finish.
                val activity = target as DashboardActivity
                activity.startActivity(
                    Intent(activity, SplashActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                val parent = activity.filesDir.parent
                File(parent, "cache/http-cache").deleteRecursively()
                activity.finish()
                // Queue a logout on the SDK instance, if one is set up
                MoEAnalyticsHelper.logoutUser(activity)
                getHardwareId(activity)
                ensureDeviceId()
                AppPrefs.apply {
                    PreferenceUtils.putString(
                        preferences,
                        "log_out_message",
                        if (whatsappEnabled) activity.getString(R.string.strLogout_hint_enabled_whatsapp)
                        else activity.getString(R.string.strLogout_hint)
                    )
                    preferences.edit { putInt("APP_VERSION_CODE", 230010901) }
                }
            }
        }
    }

}
