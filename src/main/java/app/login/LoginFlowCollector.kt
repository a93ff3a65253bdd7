/*
 * Collects the flow with SendPhoneOtpSuspend, cancelling unfinished handling of the previous value
 * whenever a new one arrives.
 */
package app.login

import kotlinx.coroutines.flow.Flow
import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2
import kotlinx.coroutines.flow.collectLatest

class LoginFlowCollector(val flow: Flow<*>, val fragment: LoginFragmentv2) {
    suspend fun collect() {
        val collector = SendPhoneOtpSuspend(null, fragment)
        flow.collectLatest(collector as suspend (Any?) -> Unit)
    }
}
