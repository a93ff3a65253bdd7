/*
 * Collects entered codes while the fragment's view is at least STARTED. Each non-blank code is
 * sent for email verification while a progress bottom sheet shows. The class below wraps this as a
 * suspend function of a CoroutineScope so it can be launched.
 */
package app.postjob.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.common.observeResult
import app.credits.sheets.HiltBottomSheetFragment
import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import java.lang.ref.WeakReference

suspend fun EmailOTPVerificationFragment.collectEmailVerifyLifecycle(
    state: Flow<String?>,
    fragment: EmailOTPVerificationFragment
) {
    // Suspends until the view lifecycle is destroyed, stopping collection below STARTED and
    // restarting it each time STARTED is reached again.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels handling of an older code when a newer one arrives. Null and blank
        // codes start nothing.
        state.collectLatest { output ->
            if (!output.isNullOrBlank()) {
                val behaviourDialogFragment = HiltBottomSheetFragment()
                behaviourDialogFragment.show(
                    fragment.parentFragmentManager,
                    "ProgressDialogFragment"
                )
                val fragRef = WeakReference(behaviourDialogFragment)

                // The result callback dismisses the sheet whatever the outcome, if it has not
                // already been collected.
                fragment.observeResult(fragment.otpEmailViewModel.verifyEmailWithCode(output)) { _ ->
                    // Dismiss progress dialog
                    fragRef.get()?.dismiss()
                }
            }
        }
    }
}

/**
 * The fragment's first collector as a coroutine body for CoroutineLauncher.launch: runs
 * [collectEmailVerifyLifecycle] on [receiver] with [state]. [completion] is the unused
 * continuation slot of the compiled form (always null).
 */
class EmailVerifyLifecycleCollector(
    private val receiver: EmailOTPVerificationFragment,
    private val state: Flow<String?>,
    private val completion: Any?,
    private val fragment: EmailOTPVerificationFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The scope argument is not used. The extension runs on receiver, while fragment supplies
        // the manager, view model and observer.
        receiver.collectEmailVerifyLifecycle(state, fragment)
    }
}
