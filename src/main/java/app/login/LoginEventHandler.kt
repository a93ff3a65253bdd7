/*
 * Handles the login screen's results and clicks as one function object, with id choosing the role.
 * Id 0 takes the OTP verification result, id 1 takes the OTP send result, and any other id takes a
 * CertificateAction. All roles read and write the fragment's view model and the AppPrefs
 * preferences. Order matters: id 1 sets isOtpSent on a successful send, and id 0 ignores every
 * result until that flag is true.
 */
package app.login

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.common2.WidgetHelper
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.eventlog.EndPoint
import app.eventlog.EventLogConfig
import app.startup.CertificateAction
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.R
import obviVex.LorneTiaUiHelpers
import app.ui.text.CommonUtilsKt
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import util.PreferenceUtils
import app.util4.AppUtils
import app.ui.session.CountdownTimer
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2
import kotlinx.coroutines.launch

class LoginEventHandler(val fragment: LoginFragmentv2, val id: Int) : (Any?) -> Any? {

    override fun invoke(arg1: Any?): Any? {
        when (id) {
            0 -> {
                // A null result returns at once and leaves isLoading unchanged.
                val result = arg1 as ApiResult<*>?
                if (result == null) {
                    return Unit
                }

                // Until an OTP has been sent, both success and error results are dropped here and
                // isLoading keeps its value.
                if (fragment.getViewModel().isOtpSent.value) {
                    if (result is Success) {
                        val map = result.data as Map<String, Any?>?
                        if (map != null) {
                            if (map.containsKey("token")) {
                                // A token key mapped to null stores an empty string; a non-String
                                // value throws ClassCastException.
                                val authToken = (map["token"] ?: "") as String

                                val preferences = AppPrefs.preferences
                                val editor = preferences.edit()
                                // The token is written before the endpoint refresh because
                                // LoginUiCallbacks(0) reads this authorization key back from
                                // preferences; apply() updates the in-memory preferences at once,
                                // so the new value is seen.
                                editor.putString("authorization", authToken)
                                editor.apply()

                                // refresh the event log end point with the new authorization header
                                val updater = LoginUiCallbacks(0)
                                // With a token present, an uninitialized EventLogConfig aborts the
                                // handler here, so the remaining steps, including the isLoading
                                // reset, do not run.
                                if (EventLogConfig.instance == null) {
                                    throw RuntimeException("Modification can not possible.Please initialize the EventLogConfig first")
                                }
                                val settings = EventLogConfig.instance?.settings
                                if (settings != null) {
                                    val endPoint = EventLogConfig.instance?.settings?.endPoint
                                    // Replaces the endpoint with one rebuilt from the old
                                    // endpoint's config plus the new header; with no current
                                    // endpoint it stays null.
                                    settings.endPoint = if (endPoint != null) updater.invoke(endPoint.config) as EndPoint else null
                                }
                            }
                            // The comparison is case-sensitive, so only exactly "OTP" passes; a
                            // missing login_method reads as an empty string and skips straight to
                            // the isLoading reset.
                            if (AppPrefs.getPreferences().getString("login_method", "").equals("OTP", false)) {

                                CommonUtils.logEvent(fragment, AnalyticsEvent.OTP_VERIFICATION_SUCCESS, mapOf(Pair("phone_no", fragment.getViewModel().phoneNumber.value)))

                                if (map.containsKey("recruiter_id") && map["recruiter_id"] != null) {
                                    val recruiterIdValue = map["recruiter_id"]
                                    if (recruiterIdValue != null) {
                                        // For example, a numeric recruiter_id 42 still sets
                                        // user_id to "42" but skips updateUserAttributes, which
                                        // runs only for a String id.
                                        val recruiterId = recruiterIdValue as? String
                                        PreferenceUtils.setUserProperty("user_id", recruiterIdValue.toString())
                                        if (recruiterId != null) {
                                            AppUtils.updateUserAttributes(fragment.requireContext(), User(recruiterId, phone = AppPrefs.getPreferences().getString("phone", "")))
                                        }
                                    }
                                }

                                // Only a Boolean true counts; a string "true" or a missing key
                                // logs the first-time user event instead.
                                if (map.containsKey("is_returning_user") && map["is_returning_user"] == true) {
                                    val editor = AppPrefs.getPreferences().edit()
                                    editor.putBoolean("is_returning_user", true)
                                    editor.apply()
                                    val valueOf = AppPrefs.getPreferences().getString("phone", "").toString()
                                    CommonUtils.logEvent(fragment, AnalyticsEvent.RETURNING_TIME_USER, mapOf(Pair("phone_no", valueOf)))
                                } else {
                                    val valueOf = AppPrefs.getPreferences().getString("phone", "").toString()
                                    CommonUtils.logEvent(fragment, AnalyticsEvent.FIRST_TIME_USER, mapOf(Pair("phone_no", valueOf)))
                                }

                                val editor = AppPrefs.getPreferences().edit()
                                editor.putBoolean("is_phone_verified", true)
                                editor.apply()
                                if (map.containsKey("is_soft_profile_completed")) {
                                    // A key mapped to null stores false; a non-Boolean value
                                    // throws ClassCastException.
                                    val booleanValue = (map["is_soft_profile_completed"] ?: false) as Boolean
                                    val editor2 = AppPrefs.getPreferences().edit()
                                    editor2.putBoolean("is_soft_profile_completed", booleanValue)
                                    editor2.apply()
                                }
                                val editor2 = AppPrefs.getPreferences().edit()
                                editor2.putBoolean("is_logged_in", true)
                                editor2.apply()
                                CommonUtils.logEvent(fragment, AnalyticsEvent.USER_LOGIN_COMPLETE, null)

                                AppUtils.navigate(fragment, ActionOnlyNavDirections(R.id.action_loginFragmentv2_to_verifiedFragment))

                                fragment.jobPostVM.getRecommendedJobTitles()
                            }
                            // Reached for every non-null success map, whether or not the OTP login
                            // branch ran; a null data map leaves isLoading unchanged.
                            fragment.getViewModel().isLoading.value = false
                        }
                    } else if (result is ErrorResult) {
                        val root: ComposeView = fragment.binding.root
                        WidgetHelper.showSnackbar(root, CommonUtils.errorMessage(result.error))
                        fragment.getViewModel().isLoading.value = false
                        val viewModel = fragment.getViewModel()
                    }
                }
                return Unit
            }
            1 -> {

                // Outcome of the request to send an OTP; a null result returns early and leaves
                // isLoading unchanged.
                val deferredBackgroundInvoker = arg1 as ApiResult<*>?
                if (deferredBackgroundInvoker == null) return Unit

                if (deferredBackgroundInvoker is Success) {
                    CommonUtils.logEvent(fragment, AnalyticsEvent.OTP_SENT_SUCCESS, mapOf(Pair("phone_no", fragment.getViewModel().phoneNumber.value)))
                    val resendCount = fragment.getViewModel().isOtpSent
                    // Setting this flag is what lets id 0 start handling verification results.
                    resendCount.value = true
                    val viewModel = fragment.getViewModel()
                    viewModel.resendTimer.value = 30
                    // Launched in viewModelScope, so the coroutine is cancelled when the view
                    // model is cleared, not when the fragment view goes away.
                    viewModel.viewModelScope.launch { CountdownTimer(viewModel) }
                    // The success payload must be a String message; any other type throws
                    // ClassCastException before isLoading is reset.
                    CommonUtilsKt.showToast(0, fragment.requireContext(), deferredBackgroundInvoker.data as String)
                } else if (deferredBackgroundInvoker is ErrorResult) {
                    val root: ComposeView = fragment.binding.root
                    WidgetHelper.showSnackbar(root, CommonUtils.errorMessage(deferredBackgroundInvoker.error))
                }
                // Reset after either outcome, and also for an ApiResult of any other subtype.
                fragment.getViewModel().isLoading.value = false
                return Unit
            }

            else -> {

                // An argument that is not a CertificateAction throws ClassCastException; an action
                // other than the three below does nothing.
                val someObj = arg1 as CertificateAction
                if (someObj == CertificateAction.GetStarted) {
                    // Clears an earlier input error before the number is submitted again.
                    fragment.getViewModel().inputError.value = null
                    CommonUtils.logEvent(fragment, AnalyticsEvent.LOGIN_NEXT_CLICKED, null)
                    LoginFragmentv2.submitPhoneNumber(fragment)
                } else if (someObj == CertificateAction.TnC) {
                    CommonUtils.logEvent(fragment, AnalyticsEvent.LOGIN_TERMS_CLICKED, null)
                    LorneTiaUiHelpers.openUrlInCustomTab(fragment.requireContext(), fragment.getString(R.string.terms_of_use_url))
                } else if (someObj == CertificateAction.PrivacyPolicy) {
                    CommonUtils.logEvent(fragment, AnalyticsEvent.LOGIN_PRIVACY_CLICKED, null)
                    LorneTiaUiHelpers.openUrlInCustomTab(fragment.requireContext(), fragment.getString(R.string.privacy_policy_url))
                }
            }
        }
        return Unit
    }
}
