/*
 * Invokes ResendOtpSuspend as a one-argument suspend function with every resend value, null
 * included; a newer value cancels the running call.
 */
package app.login

import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class ResendLauncher(
    private val flow: StateFlow<Boolean?>,
    private val fragment: LoginFragmentv2,
) {
    suspend fun launch() {
        flow.collectLatest { resent: Boolean? ->
            (ResendOtpSuspend(null, fragment) as suspend (Any?) -> Unit).invoke(resent)
        }
    }
}
