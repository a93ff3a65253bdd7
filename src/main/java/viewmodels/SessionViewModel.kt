package viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The splash screen's state: whether it is still loading while the start routes. The splash code
 * reads the one flag under several names.
 */
class SessionViewModel : ViewModel() {
    @JvmField
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(true)

    @JvmField
    val loadingState: MutableStateFlow<Boolean> = loading

    val isLoading: MutableStateFlow<Boolean>
        get() = loading

    val stateFlow: MutableStateFlow<Boolean>
        get() = loading
}
