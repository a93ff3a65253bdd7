/*
 * Runs ResendLauncher for fragment2 only while fragment's view lifecycle is at least STARTED,
 * restarting it after each stop; suspends until the lifecycle is destroyed.
 */
package app.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2
import kotlinx.coroutines.flow.StateFlow

class ResendStartedLauncher(
    private val fragment: LoginFragmentv2,
    private val flow: StateFlow<Boolean?>,
    private val fragment2: LoginFragmentv2,
) {
    suspend fun launch() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ResendLauncher(flow, fragment2).launch()
        }
    }
}
