package header

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the recruiter top bar shows besides its route: the notification badge and its count. */
data class TopBarState(val badgeCount: Int, val showBadge: Boolean)

/** Holds the top bar's [state]; it starts with no badge. */
class TopBarViewModel : ViewModel() {
    private val _state = MutableStateFlow(TopBarState(0, false))
    val state: StateFlow<TopBarState> = _state.asStateFlow()
}
