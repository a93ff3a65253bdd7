/*
 * Handles two steps of e-mail OTP verification as result callbacks. Mode 0 receives the current
 * user and, if the e-mail is not verified, shows a progress sheet and observes
 * sendVerificationEmail with a mode 1 handler holding that sheet weakly. Mode 1 dismisses the
 * sheet, then either opens a confirmation dialog for personal addresses or starts OTP entry, and
 * maps errors to a field error or a snackbar.
 */
package app.postjob.ui

import app.auth2.ComposeDialogFragment
import app.common.UiUtils
import app.credits.sheets.HiltBottomSheetFragment
import app.jobs.ui2.JobUiUtils
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment
import java.lang.ref.WeakReference

/**
 * The mode is fixed by which public constructor is called, since both take the same types in a
 * different order.
 */
class OtpEmailResultHandler
private constructor(
    val dialogRef: WeakReference<HiltBottomSheetFragment>,
    val fragment: EmailOTPVerificationFragment,
    val email: String,
    @JvmField val mode: Int,
) : Function1<Any?, Unit> {
    // Handles the user fetch: sends the verification e-mail when the address is not verified yet.
    constructor(
        dialogRef: WeakReference<HiltBottomSheetFragment>,
        fragment: EmailOTPVerificationFragment,
        email: String,
    ) : this(dialogRef, fragment, email, 0)

    // Handles the result of sending the verification e-mail.
    constructor(
        dialogRef: WeakReference<HiltBottomSheetFragment>,
        email: String,
        fragment: EmailOTPVerificationFragment,
    ) : this(dialogRef, fragment, email, 1)

    override fun invoke(value: Any?) {
        val result = value as ApiResult<*>
        // The sheet is dismissed for every result; if the reference has been cleared, nothing is
        // dismissed.
        dialogRef.get()?.dismiss()

        if (mode != 0) {
            if (result is Success) {
                // Personal addresses go through a confirmation dialog whose confirm and cancel
                // actions are FragmentActionListener modes 2 and 3, while other addresses go
                // straight to OTP entry with a fresh code and timer.
                if (JobUiUtils.isPersonalEmail(email)) {
                    val dialog = ComposeDialogFragment()
                    fragment.progressDialog = dialog
                    dialog.message = email
                    fragment.progressDialog?.onConfirm = FragmentActionListener(fragment, 2)
                    fragment.progressDialog?.onCancel = FragmentActionListener(fragment, 3)
                    fragment.progressDialog?.show(fragment.parentFragmentManager, "")
                } else {
                    fragment.emailViewModel.otp.value = ""
                    fragment.emailViewModel.isOtpSent.value = true
                    fragment.emailViewModel.startTimer()
                }
            } else if (result is ErrorResult) {
                val message: String = CommonUtils.getErrorMessage(result.value)
                val context = fragment.requireContext()
                CommonUtils.logEvent(context, AnalyticsEvent.EOTP_ERROR, mapOf("error" to message))
                // Only an error text equal to the localized invalid-OTP string flags the e-mail
                // field; any other error becomes a snackbar and clears the flag.
                if (message == fragment.getString(R.string.email_otp_invalid)) {
                    fragment.emailViewModel.emailError.value = true
                } else {
                    showContextSnackbar(fragment.requireContext(), message)
                    fragment.emailViewModel.emailError.value = false
                }
            }

            // Loading is switched off for any result in mode 1.
            fragment.emailViewModel.isLoading.value = false
        } else if (result is Success) {
            val user = result.value as User?
            if (user?.isEmailVerified != true) {
                // A null user counts as unverified, so the verification e-mail is sent.
                val parentFragmentManager = fragment.parentFragmentManager
                val progressDialog = HiltBottomSheetFragment()
                if (parentFragmentManager != null) {
                    progressDialog.show(parentFragmentManager, "ProgressDialogFragment")
                }

                val reference = WeakReference(progressDialog)
                UiUtils.observeLiveData(
                    fragment,
                    fragment.otpEmailViewModel.sendVerificationEmail(),
                    OtpEmailResultHandler(reference, email, fragment),
                )
            }
        } else if (result is ErrorResult) {
            showContextSnackbar(fragment.requireContext(), CommonUtils.getErrorMessage(result.value))
        }
    }
}
