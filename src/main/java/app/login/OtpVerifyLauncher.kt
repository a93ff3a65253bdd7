/*
 * Passes each OTP value to a fresh VerifyOtpAction; collectLatest drops unfinished handling when a
 * newer value arrives, and collection runs until cancelled.
 */
package app.login

import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class OtpVerifyLauncher(
    private val flow: StateFlow<String?>,
    private val fragment: LoginFragmentv2,
) {
    suspend fun launch() {
        flow.collectLatest { otp: String? ->
            VerifyOtpAction(fragment).verify(otp)
        }
    }
}
