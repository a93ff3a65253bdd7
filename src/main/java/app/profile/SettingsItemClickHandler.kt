/*
 * Dispatches taps on the settings screen for SettingFragment. Mode 0 expects a CertificateAction
 * and maps it to one of these: referral sharing behind a progress sheet, the feedback sheet, a
 * support e-mail, links opened in a custom tab, navigating up, or the deactivate confirmation. Any
 * other mode expects the new WhatsApp toggle state. It sets that state in the view model right
 * away and sends the profile update. LogoutResultHandler mode 0 then reverts the state if the
 * request fails. Actions without a branch do nothing.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import androidx.navigation.fragment.findNavController
import app.common.observeLiveData
import app.common2.showErrorSnackbarInView
import app.credits.sheets.HiltBottomSheetFragment
import util.PreferenceUtils
import app.startup.CertificateAction
import app.strings.ChainHelper
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.util.openUrlInCustomTab
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.profile.SettingFragment
import java.lang.ref.WeakReference

class SettingsItemClickHandler(
    private val fragment: SettingFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                // Any item that is not a CertificateAction, including null, makes this cast throw.
                val action = item as CertificateAction
                when (action) {
                    // EditProfile starts the referral share flow. ShareResultHandler mode 0 later
                    // dismisses the progress sheet and opens the share sheet with the returned
                    // text.
                    CertificateAction.EditProfile -> {
                        val progress = HiltBottomSheetFragment()
                        progress.show(fragment.parentFragmentManager, "ProgressDialogFragment")
                        val dialogRef = WeakReference(progress)
                        fragment.trackFragmentEvent(AnalyticsEvent.SETTING_REFERRAL_CLICKED)
                        val liveData = fragment.dashboardVM.appReferral("PROFILE")
                        // Tied to the view lifecycle owner, so the result is dropped if the
                        // settings view is destroyed first.
                        liveData.observe(fragment.viewLifecycleOwner, ShareResultHandler(dialogRef, fragment, 0))
                    }

                    CertificateAction.GiveFeedback -> {
                        fragment.trackFragmentEvent(
                            AnalyticsEvent.SETTING_FEEDBACK_CLICKED, mapOf(
                                Pair("source", "settings")
                            ))
                        // The sheet is shown on the activity's fragment manager rather than this
                        // fragment's own.
                        AppFeedbackSheetFactory.create("settings", "SETTINGS_CLICK")
                            .show(fragment.requireActivity().supportFragmentManager, "AppFeedbackBottomSheetNew")
                    }
                    CertificateAction.AppInfo -> {
                        // Support e-mail body with device, user and app details
                        val deviceInfo = ChainHelper.concat(
                            "<b>Device Info-</b><br> OS Version: ",
                            System.getProperty("os.version"), "(", Build.VERSION.INCREMENTAL, ")"
                        )
                        val sdkInt = Build.VERSION.SDK_INT
                        // Fields are joined with <br> tags because the whole body is later
                        // converted from HTML to styled text.
                        val deviceDetails = PreferenceUtils.labeled(deviceInfo + "<br> OS API Level: " + sdkInt, "<br> Device: ", Build.DEVICE) +
                            "<br> Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")"
                        val userInfo = ChainHelper.concat(
                            "<b>User Info-</b><br>User name: ",
                            AppPrefs.preferences.getString("name", "")
                        )
                        // The user writes above the divider line; the version name and code below
                        // it are fixed text in the body.
                        val message = ChainHelper.concat(
                            "<html><body><br><br>-------------------------------------------------------------<br>-Write above this line-<br><i><u><b>[Do not modify useful information for us.]</b></u></i><br>",
                            PreferenceUtils.labeled(userInfo, "<br>User phone: ", AppPrefs.preferences.getString("phone", "")),
                            "<br>", deviceDetails,
                            "<br><b>App Info-</b><br>App version name: 1.9.1<br>App version code: 230010901<br></body></html>"
                        )
                        Intent(Intent.ACTION_SENDTO).apply {
                            // ACTION_SENDTO with mailto: data limits the handlers to e-mail apps.
                            data = Uri.parse("mailto:")
                            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
                            putExtra(Intent.EXTRA_CC, arrayOf("android@company.example"))
                            putExtra(Intent.EXTRA_SUBJECT, "[App Feedback] Example Hiring App")
                            // On API 24 and above the body goes through a helper call; older
                            // versions use the single-argument Html.fromHtml.
                            putExtra(
                                Intent.EXTRA_TEXT, if (sdkInt >= Build.VERSION_CODES.N) com.esotericsoftware.kryo.serializers.HtmlFromHtmlCall.g(message) else Html.fromHtml(message)
                            )
                        }.also {
                            // createChooser always asks the user to pick an app, even if a default
                            // e-mail app is set.
                            fragment.startActivity(Intent.createChooser(it, "We are here to help you"))
                        }
                    }
                    CertificateAction.FAQ -> {
                        fragment.trackFragmentEvent(AnalyticsEvent.FAQ_CLICKED)
                        // FAQ, privacy and terms links all come from string resources and open in
                        // a custom tab.
                        fragment.requireContext().openUrlInCustomTab(fragment.getString(R.string.strSettingFAQLink))
                    }
                    CertificateAction.Privacy -> {
                        fragment.trackFragmentEvent(AnalyticsEvent.SETTING_PRIVACY_POLICY_CLICKED)
                        fragment.requireContext().openUrlInCustomTab(fragment.getString(R.string.frag_settings_privacy_policy_url))
                    }
                    CertificateAction.TermsAndConditions -> {
                        fragment.trackFragmentEvent(AnalyticsEvent.SETTING_TNC_CLICKED)
                        fragment.requireContext().openUrlInCustomTab(fragment.getString(R.string.strSettingTermsConditionsLink))
                    }

                    CertificateAction.back -> fragment.findNavController().navigateUp()

                    CertificateAction.deactivate_account -> {
                        fragment.trackFragmentEvent(AnalyticsEvent.SETTINGS_DEACTIVATE_CONFIRM_SHOWN)
                        // Without a connection, only an error snackbar appears and the
                        // confirmation sheet is not opened.
                        if (fragment.utils.isConnected()) {
                            AccountOptionsFragment().apply {
                                // ActionListener code 17 is attached as the sheet's callback and
                                // handles the user's choice.
                                this.viewModel = ActionListener(fragment, 17)
                            }.show(
                                fragment.requireActivity().supportFragmentManager,
                                "DeactivateConfirmBottomSheet")
                        } else {
                            fragment.view?.rootView?.showErrorSnackbarInView(fragment.getString(R.string.strErrorGeneralNetworkError))
                        }
                    }

                    else -> {}
                }
            }
            else -> {
                // The item is the toggle's new state; a non-Boolean value makes this cast throw.
                val whatsappEnabled = item as Boolean
                fragment.trackFragmentEvent(AnalyticsEvent.WHATSAPP_ENABLE_CLICKED, mapOf(
                    Pair("whatsapp_enabled", whatsappEnabled.toString())
                ))
                // Set before the request so the switch reflects the choice at once; on an
                // ErrorResult, LogoutResultHandler mode 0 writes back the opposite value.
                fragment.settingsVM.whatsappEnabled.value = whatsappEnabled
                fragment.observeLiveData(
                    fragment.profileVM.createUpdateUser(isWhatsappEnabled = whatsappEnabled),
                    LogoutResultHandler(fragment, whatsappEnabled, 0))
            }
        }
    }

}
