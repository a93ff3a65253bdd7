/*
 * Handles the OTP dialog's actions through one function object whose kind picks the branch. Kind 0
 * verifies the entered code and passes the observed result to CityResultHandler. Kinds 1 and 2
 * dismiss the dialog, and kind 3 resends the code and observes the send with a kind-4 listener.
 * Any other kind handles its argument as that send's ApiResult, and only a successful send sets
 * sendingOtp, which kind 3 requires before resending.
 */
package app.postjob.ui

import androidx.lifecycle.lifecycleScope
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.async.CoroutineLauncher
import app.credits.sheets.HiltBottomSheetFragment
import app.brinodor.FunctionObserver
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.ui.text.showContextSnackbar
import app.ui.text.showCustomToast
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.utils.PinView
import java.lang.ref.WeakReference

class OtpActionListener(val fragment: OtpDialogFragment, val kind: Int) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val utils = fragment.utils
                if (utils.a()) {
                    // Only emptiness is checked, so any non-empty PinView text goes on to
                    // verifyOtpPhone. The chip is disabled before the request so another tap
                    // cannot start a second verification, and nothing in this class enables it
                    // again.
                    if ((fragment.binding.f as PinView).text.toString().length > 0) {
                        (fragment.binding.d as Chip).apply { isEnabled = false }
                        val parentFragmentManager = fragment.getParentFragmentManager()
                        val progressDialog: HiltBottomSheetFragment = HiltBottomSheetFragment()
                        // The sheet is always created but is shown only when a parent manager is
                        // available.
                        if (parentFragmentManager != null) {
                            progressDialog.show(parentFragmentManager, "ProgressDialogFragment")
                        }
                        // The result handler gets the sheet only through a weak reference, so the
                        // observer does not by itself keep the sheet reachable.
                        val reference: WeakReference<HiltBottomSheetFragment> = WeakReference(progressDialog)
                        val vm: JobPostVM = fragment.jobPostVM
                        val result = vm.verifyOtpPhone(
                            fragment.phoneNumber,
                            (fragment.binding.f as PinView).text.toString()
                        )
                        val owner = fragment.getViewLifecycleOwner()
                        val observer = CityResultHandler(8, reference, fragment)
                        result.observe(owner, FunctionObserver(observer, 11))
                    } else {
                        val context = fragment.getContext()
                        if (context != null) {
                            showContextSnackbar(context, fragment.getString(R.string.enter_valid_otp))
                        }
                    }
                } else {
                    val context = fragment.getContext()
                    if (context != null) {
                        showContextSnackbar(context, fragment.getString(R.string.no_internet_connection))
                    }
                }
                return Unit
            }
            1 -> { fragment.dismiss(); return Unit }
            2 -> { fragment.dismiss(); return Unit }
            3 -> {
                if (fragment.sendingOtp) {
                    // The count is raised before it is logged, so the first resend reports
                    // resend_attempt "1", the second "2", and so on.
                    fragment.resendCount++
                    val i = fragment.resendCount
                    val event = AnalyticsEvent.VERIFY_MOBILE_RESEND_OTP
                    val phone = fragment.phoneNumber
                    val pair = Pair("phone_no", phone)
                    val attempt = i.toString()
                    CommonUtils.trackFragmentEvent(fragment, event,
                        mapOf(pair, Pair("resend_attempt", attempt)))
                    val context = fragment.requireContext()
                    showCustomToast(0, context, fragment.getString(R.string.otp_resent))
                    val vm: JobPostVM = fragment.jobPostVM
                    val result = vm.sendOtpToPhone(fragment.phoneNumber)
                    val owner = fragment.getViewLifecycleOwner()
                    // A kind-4 listener falls through to the else branch, which handles this
                    // send's ApiResult.
                    val listener = OtpActionListener(fragment, 4)
                    result.observe(owner, FunctionObserver(listener, 11))
                } else {
                    val context = fragment.requireContext()
                    showContextSnackbar(context, fragment.getString(R.string.resend_otp_unavailable))
                }
                return Unit
            }
            else -> {
                // The cast assumes the observed value is an ApiResult, and any other type throws
                // ClassCastException.
                val result = o as ApiResult
                if (result is ErrorResult) {
                    val context = fragment.requireContext()
                    showContextSnackbar(context, CommonUtils.getErrorMessage(result.error))
                } else if (result != Loading && result is Success) {
                    // Setting sendingOtp is what later lets case 3 resend. binding.g is disabled
                    // and ResendCountdown is started in lifecycleScope, which is cancelled with
                    // the fragment's lifecycle.
                    fragment.sendingOtp = true
                    (fragment.binding.g as android.widget.TextView).apply { isEnabled = false }
                    CoroutineLauncher.launch(
                        fragment.lifecycleScope, null, null,
                        ResendCountdown(fragment, null), 3
                    )
                    val event = AnalyticsEvent.VERIFY_MOBILE_OTP_SENT_SUCCESS
                    val phone = fragment.phoneNumber
                    CommonUtils.trackFragmentEvent(fragment, event,
                        mapOf(Pair("phone_no", phone)))
                    val context = fragment.requireContext()
                    showCustomToast(0, context, result.data.toString())
                }
                return Unit
            }
        }
    }
}
