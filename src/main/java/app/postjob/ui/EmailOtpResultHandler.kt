/*
 * Callback object that reacts to ApiResult values for the email OTP screen, usable as a plain
 * function of type (Any?) -> Unit. The two public constructors differ only in parameter order, and
 * that order alone picks mode 0 or mode 1. The dialog is held through a WeakReference, so it may
 * already be gone when a result arrives; in that case each dismiss call is skipped. Results flow
 * into the fragment's profile view model, its loading flag, analytics and the parent fragment
 * manager.
 */
package app.postjob.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.credits.sheets.HiltBottomSheetFragment
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.user.prefs.AnalyticsEvent
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.util4.AppUtils
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Handler for the API results of the email OTP flow; [mode] 0 handles the verification result,
 * mode 1 handles the result of the follow-up request.
 */
class EmailOtpResultHandler private constructor(
    val mode: Int,
    private val fragment: EmailOTPVerificationFragment,
    private val dialogRef: WeakReference<HiltBottomSheetFragment?>
) : (Any?) -> Unit {

    /**
     * Fragment-first argument order selects mode 0.
     */
    constructor(
        fragment: EmailOTPVerificationFragment,
        dialogRef: WeakReference<HiltBottomSheetFragment?>
    ) : this(0, fragment, dialogRef)

    /**
     * Dialog-first argument order selects mode 1, so swapping the arguments at a call site changes
     * the mode without any compile error.
     */
    constructor(
        dialogRef: WeakReference<HiltBottomSheetFragment?>,
        fragment: EmailOTPVerificationFragment
    ) : this(1, fragment, dialogRef)

    override fun invoke(value: Any?) {
        // The cast throws ClassCastException for any non-ApiResult value; null is accepted and
        // ends up in the else branches.
        val result = value as ApiResult<*>?
        when (mode) {
            0 -> when (result) {
                Loading -> Unit
                is Success -> {
                    // The profile refresh runs in a coroutine bound to the fragment's lifecycle,
                    // so it is cancelled if the fragment is destroyed, while the rest of this
                    // branch carries on at once.
                    fragment.lifecycleScope.launch {
                        fragment.profileVM.getUserProfile()
                    }
                    val user = result.data as User?
                    AppUtils.updateUserAttributes(fragment.requireContext(), user)
                    // In mode 0 the dialog is dismissed only on Success or ErrorResult; Loading
                    // leaves it showing.
                    dialogRef.get()?.dismiss()
                    // Only an incomplete profile triggers the profile-update result. An incomplete
                    // profile or a verified e-mail gets the success event and
                    // sendVerificationResult(false).
                    if (user != null && (!user.isProfileComplete() || user.isEmailVerified == true)) {
                        if (!user.isProfileComplete()) {
                            fragment.parentFragmentManager.setFragmentResult(
                                "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE",
                                bundleOf()
                            )
                        }
                        CommonUtils.trackFragmentEvent(
                            fragment,
                            AnalyticsEvent.EMAIL_VERIFY_SUCCESS,
                            mapOf(
                                "recruiter_name" to user.name.toString(),
                                "user_email" to user.email.toString()
                            )
                        )
                        fragment.sendVerificationResult(false)
                    }
                }
                is ErrorResult -> {
                    dialogRef.get()?.dismiss()
                    // requireContext throws if the fragment is already detached when the error
                    // arrives.
                    fragment.requireContext().showContextSnackbar(CommonUtils.getErrorMessage(result.error))
                }
                else -> Unit
            }
            else -> {
                // Mode 1 dismisses the dialog for every result, including Loading and null, before
                // it checks the type.
                dialogRef.get()?.dismiss()
                when (result) {
                    is Success -> {
                        fragment.profileVM.getUserProfile()
                        fragment.sendVerificationResult(false)
                        // isLoading is reset only on Success or ErrorResult; Loading or null
                        // leaves it unchanged.
                        fragment.viewModel.isLoading.value = false
                    }
                    is ErrorResult -> {
                        fragment.requireContext().showContextSnackbar(CommonUtils.getErrorMessage(result.error))
                        fragment.viewModel.isLoading.value = false
                    }
                    else -> Unit
                }
            }
        }
    }
}
