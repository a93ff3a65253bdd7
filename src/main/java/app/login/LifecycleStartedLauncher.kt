/*
 * Collects OTP values for fragment2 while fragment's view lifecycle is at least STARTED,
 * cancelling below it and restarting on return; suspends until destroyed.
 */
package app.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2
import kotlinx.coroutines.flow.StateFlow

class LifecycleStartedLauncher(
    private val fragment: LoginFragmentv2,
    private val flow: StateFlow<String?>,
    private val fragment2: LoginFragmentv2,
) {
    suspend fun launch() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            OtpVerifyLauncher(flow, fragment2).launch()
        }
    }
}
