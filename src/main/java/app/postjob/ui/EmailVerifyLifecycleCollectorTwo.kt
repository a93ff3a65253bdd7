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
