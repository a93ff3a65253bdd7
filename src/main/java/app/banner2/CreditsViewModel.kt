/*
 * Holds credits state in a StateFlow that starts at InitialCreditsState; loadCompanyCredits writes
 * mutableState directly, while observers read the same value through the read-only uiState.
 */
package app.banner2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.company.data.RecruiterRepository
import app.datastore.RecruiterDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CreditsViewModel(
    val repository: RecruiterRepository
) : ViewModel() {
    val mutableState = MutableStateFlow<CreditsResult>(InitialCreditsState)
    val uiState = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels a handler still running for an older Int when the
            // "user_credits" stream emits again; collection stops when viewModelScope is cleared.
            RecruiterDataStore.dataStoreManager.observe(0, "user_credits")
                .collectLatest(TabSelectCoroutine(this@CreditsViewModel, null) as suspend (Int) -> Unit)
        }
    }
}
