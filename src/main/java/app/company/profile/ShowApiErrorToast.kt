/*
 * When the given result state holds an error, shows its converted message as a short toast and
 * then sets the view model's save state to EmptyCreditState; any other result does nothing.
 */
package app.company.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import Bb.ApiResult
import Bb.EmptyCreditState
import app.profile.ProfileViewModel
import app.ui.credits.CommonUtils
import kotlinx.coroutines.CoroutineScope

class ShowApiErrorToast(
    private val context: Context,
    private val viewModel: ProfileViewModel,
    private val state: MutableState<ApiResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value is ApiResult.Error) {
            val currentState = state.value as ApiResult.Error
            val message = CommonUtils.getErrorMessage(currentState.message)

            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()

            // Only saveState is reset here; the checked state keeps its Error value.
            viewModel.saveState.value = EmptyCreditState
        }
    }
}
