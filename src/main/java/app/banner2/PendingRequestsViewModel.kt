/*
 * Fetches pending team requests once, when the view model is created, and exposes the result as a
 * read-only state flow. A coroutine casts the delegate's target to RecruiterApi, then moves the
 * state from Idle to Loaded, or to Error on an empty list, a false status or an exception.
 */
package app.banner2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import Bb.RecruiterApi
import app.core3.TypedDelegate
import app.ui.credits.CommonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PendingRequestsViewModel(private val repository: TypedDelegate) : ViewModel() {
    private val _state = MutableStateFlow<PendingTeamRequestsUiState>(PendingTeamRequestsUiState.Idle)
    val uiState = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.value = PendingTeamRequestsUiState.Idle

            try {
                // If the target is not a RecruiterApi, the cast throws, and the catch below turns
                // that into an Error state.
                val response = (repository.target as RecruiterApi).getPendingTeamRequests(3)
                if (response.status == true) {
                    // Null data counts as empty, so it ends in the "No pending requests" error
                    // rather than Loaded.
                    val requests = response.data ?: emptyList()
                    if (requests.isNotEmpty()) {
                        _state.value = PendingTeamRequestsUiState.Loaded(requests)
                    } else {
                        _state.value = PendingTeamRequestsUiState.Error("No pending requests")
                    }
                } else {
                    _state.value = PendingTeamRequestsUiState.Error(response.message ?: "Unknown error occurred")
                }
            } catch (e: Exception) {
                _state.value = PendingTeamRequestsUiState.Error(CommonUtils.getErrorMessage(e))
            }
        }
    }
}
