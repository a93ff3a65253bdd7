package app.postjob.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun EmailOTPVerificationFragment.collectEmailVerifyStarted(
    state: Flow<String?>,
    fragment: EmailOTPVerificationFragment
) {
    // Collects only while the view is at least STARTED and restarts on each return to STARTED.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A newer value cancels handling of the previous one.
        state.collectLatest { output ->
            if (output.isNullOrBlank().not()) {
            }
        }
    }
}

/**
 * The fragment's second collector as a coroutine body for CoroutineLauncher.launch: runs
 * [collectEmailVerifyStarted] on [receiver] with [state]. [completion] is the unused continuation
 * slot of the compiled form (always null).
 */
class EmailVerifyStartedCollector(
    private val receiver: EmailOTPVerificationFragment,
    private val state: Flow<String?>,
    private val completion: Any?,
    private val fragment: EmailOTPVerificationFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        receiver.collectEmailVerifyStarted(state, fragment)
    }
}
