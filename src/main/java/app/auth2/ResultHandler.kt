/*
 * Reacts to ApiResult values from the e-mail verification LiveData of a SignInDialogFragment, with
 * one behaviour per kind. Kind 0 checks the returned user and may start sendVerificationEmail,
 * whose results go to kind 3. Kinds 1 and 2 finish a verification, and kind 3 starts the resend
 * timer or reports the error. Most branches close the progress sheet on the first value through
 * the WeakReference, which does nothing once the sheet is gone; kind 2 keeps it open through Empty
 * and Loading.
 */
package app.auth2

import androidx.fragment.app.FragmentManager
import app.credits.sheets.HiltBottomSheetFragment
import Bb.EmptyCreditState as Empty
import Bb.ApiResult.ErrorResult as Failure
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.common.UiUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import java.lang.ref.WeakReference
import kotlin.Unit

class ResultHandler(
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val fragment: SignInDialogFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The sheet closes on the first value of any type, Loading included.
                dialogRef.get()?.dismiss()
                when (p1) {
                    is Failure, is Empty, is Loading -> {}
                    is Success -> {
                        val user = p1.data as User?
                        if (user?.isEmailVerified != true) {
                            val parentFragmentManager: FragmentManager? = fragment.parentFragmentManager
                            val progressDialog = HiltBottomSheetFragment()
                            if (parentFragmentManager != null) {
                                progressDialog.show(parentFragmentManager, "ProgressDialogFragment")
                            }
                            val newDialogRef = WeakReference(progressDialog)
                            UiUtils.observeLiveData(
                                fragment,
                                fragment.otpEmailViewModel.sendVerificationEmail(),
                                ResultHandler(newDialogRef, fragment, 3),
                            )
                        }
                    }
                    // A null emission throws NoWhenBranchMatchedException instead of being
                    // ignored.
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                dialogRef.get()?.dismiss()
                // Null only closes the sheet and returns. Empty and Loading also end after closing
                // the sheet and leave isLoading unchanged.
                if (p1 == null) {
                    return
                }
                if (p1 is Success) {
                    // isLoading is cleared before onDismissCallback runs and the dialog is
                    // dismissed.
                    fragment.signInViewModel.isLoading.value = false
                    fragment.onDismissCallback.invoke()
                    fragment.dismiss()
                } else if (p1 is Failure) {
                    val context = fragment.requireContext()
                    showContextSnackbar(context, CommonUtils.getErrorMessage(p1.throwable))
                    fragment.signInViewModel.isLoading.value = false
                }
            }
            2 -> {
                // The sheet stays open through Empty and Loading and closes only on Failure or
                // Success.
                when (p1) {
                    is Empty, is Loading -> {}
                    is Failure -> {
                        dialogRef.get()?.dismiss()
                        showContextSnackbar(fragment.requireContext(), CommonUtils.getErrorMessage(p1.throwable))
                    }
                    is Success -> {
                        dialogRef.get()?.dismiss()
                        // On success the profile is reloaded before the caller is notified and the
                        // dialog closes.
                        fragment.profileVM.getUserProfile()
                        fragment.onDismissCallback.invoke()
                        fragment.dismiss()
                    }
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Kind 3, and any kind not matched above, runs this branch.
                dialogRef.get()?.dismiss()
                if (p1 is Success) {
                    fragment.signInViewModel.errorMessage.value = ""
                    fragment.signInViewModel.isSending.value = true
                    // A successful send clears the error text and marks sending before the
                    // countdown starts.
                    fragment.signInViewModel.startResendTimer()
                } else if (p1 is Failure) {
                    val message1 = CommonUtils.getErrorMessage(p1.throwable)
                    val context = fragment.requireContext()
                    CommonUtils.logEvent(context, AnalyticsEvent.EOTP_ERROR, mapOf(Pair("error", message1)))
                    // The error text is compared with the email_otp_invalid string. An exact match
                    // is flagged through isError = true, and any other message appears as a
                    // snackbar with isError reset to false.
                    if (message1 == fragment.getString(R.string.email_otp_invalid)) {
                        fragment.signInViewModel.isError.value = true
                    } else {
                        val context1 = fragment.requireContext()
                        showContextSnackbar(context1, message1)
                        fragment.signInViewModel.isError.value = false
                    }
                }
                // This runs for every value reaching this branch, Loading and null included, so
                // isLoading ends false even before a final result.
                fragment.signInViewModel.isLoading.value = false
            }
        }
    }
}
