package boost

import androidx.lifecycle.ViewModel
import api.DefaultState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Follows a job boost; it starts in [DefaultState] and keeps no repository. */
class BoostTracker : ViewModel() {
    private val _state = MutableStateFlow<Any>(DefaultState)
    val state: StateFlow<Any> = _state.asStateFlow()
}
