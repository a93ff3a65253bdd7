/*
 * Verifies a non-null OTP against the phone number in the fragment's view model, handing the
 * resulting call, the fragment and a LoginEventHandler to UiUtils.observeOnce; a null code does
 * nothing.
 */
package app.login

import app.common.UiUtils
import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2

class VerifyOtpAction(private val fragment: LoginFragmentv2) {
    fun verify(otpCode: String?) {
        if (otpCode != null) {
            UiUtils.observeOnce(
                fragment,
                fragment.otpViewModel
                    .verifyPhoneNumberWithCode(
                        fragment.viewModel.phoneNumber.value,
                        otpCode
                    ),
                LoginEventHandler(fragment, 0)
            )
        }
    }
}
