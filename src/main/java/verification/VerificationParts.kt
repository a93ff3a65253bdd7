package verification

import androidx.compose.ui.focus.FocusManager
import app.auth2.ResendTimerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The OTP screen's first-composition effect: clears focus so no field starts focused. */
class ClearFocusEffect(private val focusManager: FocusManager, @Suppress("unused") private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        focusManager.clearFocus()
        return Unit
    }
}

/**
 * An OTP-screen action on [viewModel]: 0 ("Resend Email") restarts the resend countdown; 1 (system
 * back) clears the shown error.
 */
class ViewModelAction(private val viewModel: ResendTimerViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.startResendTimer()
            else -> {
                viewModel.errorMessage.value = null
                viewModel.isError.value = false
            }
        }
    }
}
