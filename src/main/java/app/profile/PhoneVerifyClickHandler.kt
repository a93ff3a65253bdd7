/*
 * Handles clicks and results on the OTP sheet used to verify a new phone number, selected by mode.
 * Mode 0 checks connectivity and a non-empty code, then shows a progress sheet and starts
 * verifyUpdatePhone. ResultHandler code 21 receives that result along with a weak reference to the
 * progress sheet. Modes 1 and 2 just dismiss the sheet. Any other mode treats the value as the
 * ApiResult of sending an OTP: it shows the server message and logs the phone number on success,
 * or an error snackbar on failure.
 */
package app.profile

import app.common2.showErrorSnackbarInView
import app.common2.showSnackbarInView
import app.credits.sheets.HiltBottomSheetFragment
import app.postjob.ui.ResultHandler
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.credits.getErrorMessage
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.R
import java.lang.ref.WeakReference

class PhoneVerifyClickHandler(
    private val binding: OtpVerifyFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val utils = binding.navigator
                if (utils.isNetworkAvailable) {
                    // Only emptiness is checked here; any non-empty text is sent as the code.
                    if (binding.binding.otpView.text.toString().isNotEmpty()) {
                        val progress = HiltBottomSheetFragment()
                        progress.show(binding.parentFragmentManager, "ProgressDialogFragment")
                        // The weak reference lets the result handler dismiss the progress sheet
                        // without keeping it in memory after it closes.
                        val dialogRef = WeakReference(progress)
                        binding.profileVM.verifyUpdatePhone(binding.phone, binding.binding.otpView.text.toString())
                            .observe(binding.viewLifecycleOwner) { ResultHandler(21, dialogRef, binding).invoke(it) }
                        binding.binding.root.showSnackbarInView(binding.getString(R.string.strAlternateOTPSent))
                        // Disabled while the request is pending to block a second verify tap;
                        // nothing in this handler enables it again.
                        binding.binding.buttonVerify.isEnabled = false
                    } else {
                        binding.binding.root.showErrorSnackbarInView(binding.getString(R.string.strAlternateOTPEnterCode))
                    }
                } else {
                    binding.binding.root.showErrorSnackbarInView(binding.getString(R.string.strErrorNoInternetConnection))
                }
            }
            1 -> binding.dismiss()
            2 -> binding.dismiss()
            else -> {
                val res = value as ApiResult<*>?
                if (res is Success) {
                    // The success payload must be the message String; any other type makes this
                    // cast throw.
                    binding.binding.root.showSnackbarInView(res.value as String)
                    binding.trackFragmentEvent(
                        AnalyticsEvent.OTP_SENT_SUCCESS, mapOf(
                            Pair("phone_no", binding.phone)
                        ))
                } else if (res is ErrorResult) {
                    binding.binding.root.showErrorSnackbarInView(getErrorMessage(res.throwable))
                }
            }
        }
    }

}
