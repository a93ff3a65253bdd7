/*
 * Runs LoginFlowCollector whenever fragment's view lifecycle reaches STARTED, cancels it below
 * STARTED and suspends until destroyed; targetFragment is the one handed the values.
 */
package app.login

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2

class LoginLifecycleCollector(val fragment: LoginFragmentv2, val flow: Flow<*>, val targetFragment: LoginFragmentv2) {
    suspend fun collect() {
        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        viewLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LoginFlowCollector(flow, targetFragment).collect()
        }
    }
}
