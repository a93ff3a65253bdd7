/*
 * Reacts to emissions of a profile request's LiveData: it dismisses the progress sheet it was
 * given and then handles the result by branch. Branch 0 handles the profile update. On success it
 * records analytics and preferences and posts the profile update fragment result. It then either
 * requests a verification email, observed by a branch 1 instance with a new progress sheet, or
 * closes the screen. Any other branch reports the verification email outcome through
 * permissionHelper and closes the screen.
 */
package app.profile

import app.common2.WidgetHelper
import app.credits.sheets.HiltBottomSheetFragment
import app.brinodor.FunctionObserver
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import util.PreferenceUtils
import app.ui.credits.CommonUtils
import app.common.UiUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import java.lang.ref.WeakReference

/**
 * Branch 0 handles the profile update result, any other branch the verification email result.
 */
class ProfileResultHandler(
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val fragment: PersonalDetailsFragment2,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as ApiResult<*>
        // The progress sheet is held weakly and dismissed on every emission, Loading included, so
        // it closes at the first value observed; if it was already collected nothing happens.
        val dialog = dialogRef.get()
        dialog?.dismiss()
        val f = fragment
        when (branch) {
            0 -> {
                if (result != Loading) {
                    if (result is Success) {
                        // Data is cast to a nullable User; a null user makes isEmailVerified null,
                        // which takes the path without a verification email below.
                        val user = result.data as User?
                        val isEmailVerified = user?.isEmailVerified
                        // The screen's own user takes the server's document status, or an empty
                        // string when none is returned; the later check reads this copy.
                        f.user?.company?.documentStatus =
                            user?.company?.getDocumentStatusOrDefault() ?: ""
                        CommonUtils.trackFragmentEvent(
                            f,
                            AnalyticsEvent.PROFILE_PERSONAL_DETAILS,
                            mapOf(
                                Pair(
                                    "recruiter_name", f.binding.etUserName.text
                                        .toString().trim()
                                ),
                                Pair(
                                    "recruiter_title",
                                    f.binding.etRecruiterTitle.text.toString()
                                ),
                                Pair("email_id", f.binding.etEmailId.text.toString())
                            )
                        )
                        // The name is stored trimmed, matching the analytics value, while the
                        // title is stored as typed.
                        PreferenceUtils.putString(
                            AppPrefs.preferences, "name",
                            f.binding.etUserName.text
                                .toString().trim()
                        )
                        val editor = AppPrefs.preferences.edit()
                        editor.putString("designation", f.binding.etRecruiterTitle.text.toString())
                        editor.apply()
                        f.parentFragmentManager.setFragmentResult(
                            "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE", UiUtils.emptyBundle()
                        )
                        // Only an explicit false sends the verification email; the screen stays
                        // open until that request's result arrives in branch 1.
                        if (isEmailVerified == false) {
                            CommonUtils.trackFragmentEvent(f, AnalyticsEvent.PROFILE_SEND_VERIFICATION_EMAIL)
                            val parentFragmentManager = f.parentFragmentManager
                            val progressDialog = HiltBottomSheetFragment()
                            progressDialog.show(parentFragmentManager, "ProgressDialogFragment")
                            val progressDialogRef = WeakReference(progressDialog)
                            f.profileVM.sendVerificationEmail()
                                .observe(
                                    f.viewLifecycleOwner,
                                    FunctionObserver(ProfileResultHandler(progressDialogRef, f, 1), 19)
                                )
                        } else {
                            val documentStatus2 = f.user?.company?.getDocumentStatusOrDefault()
                            // A status other than "rejected" or "no_document", with a blank
                            // companyNameChangedString, just closes the screen and posts the
                            // update result a second time; otherwise navigator runs first. A null
                            // status passes both inequality checks.
                            if (documentStatus2 != "rejected" && documentStatus2 != "no_document"
                                && user?.companyNameChangedString.isNullOrBlank()
                            ) {
                                f.parentFragmentManager.setFragmentResult(
                                    "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE", UiUtils.emptyBundle()
                                )
                                WidgetHelper.showSnackbarInView(
                                    f.binding.root, f
                                        .getString(R.string.profile_updated_successfully)
                                )
                                f.dismiss()
                            } else {
                                f.navigator?.invoke()
                                WidgetHelper.showSnackbarInView(
                                    f.binding.root, f
                                        .getString(R.string.profile_updated_successfully)
                                )
                                f.dismiss()
                            }
                        }
                    } else if (result is ErrorResult) {
                        // Failures leave the screen open and show the throwable's message.
                        WidgetHelper.showErrorSnackbarInView(
                            f.binding.root, CommonUtils.getErrorMessage(result.throwable)
                        )
                    }
                }
            }

            else -> {
                // The verification event is tracked for every emission, including Loading.
                CommonUtils.trackFragmentEvent(f, AnalyticsEvent.PROFILE_EMAIL_VERIFICATION)
                if (result is Success) {
                    // Success passes null to onDashboardMessage and failure passes the error
                    // message; both close the screen.
                    f.permissionHelper?.onDashboardMessage(null)
                    f.dismiss()
                } else if (result is ErrorResult) {
                    val isEmailVerificationValid =
                        CommonUtils.getErrorMessage(result.throwable)
                    f.permissionHelper?.onDashboardMessage(
                        isEmailVerificationValid
                    )
                    f.dismiss()
                } else if (result == Loading) {
                }
            }
        }
    }
}
