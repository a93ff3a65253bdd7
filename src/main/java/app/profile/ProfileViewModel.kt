package app.profile

import Bb.EmptyCreditState
import android.content.Context
import androidx.lifecycle.ViewModel
import app.company.data.RecruiterDataSources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileViewModel(
    val profileRepository: RecruiterDataSources,
    applicationContext: Context
) : ViewModel() {
    init {
        // Two further state flows are created but never kept
        MutableStateFlow<GetResult>(EmptyCreditState)
        MutableStateFlow<GetResult>(EmptyCreditState)
    }

    /**
     * These mutable flows are public so that the coroutine functions can write them. Every flow
     * starts at EmptyCreditState.
     */
    val _deactivateState = MutableStateFlow<GetResult>(EmptyCreditState)
    val _updateState = MutableStateFlow<GetResult>(EmptyCreditState)
    val updateState: StateFlow<GetResult> = _updateState.asStateFlow()

    /**
     * Only the update and save states have read-only views.
     */
    val _saveState = MutableStateFlow<GetResult>(
        EmptyCreditState
    )
    val saveState: StateFlow<GetResult> = _saveState.asStateFlow()
}
