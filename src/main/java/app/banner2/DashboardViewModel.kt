/*
 * Loads the dashboard's job widget list into a state flow that starts at DashboardInitialState and
 * returns to it at the start of each fetch. On construction it observes the stored recruiter
 * details through FlowAdapter and passes each value to UserLoadCoroutine. collectLatest cancels a
 * running handler when a newer value arrives. fetchJobs calls the API behind repository.target and
 * turns the response into SuccessResult with the jobs and the stored isAdmin flag, or into
 * ErrorResult with a message.
 */
package app.banner2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletra.recruiter.base.entities.User
import app.ui.credits.CommonUtils
import app.dispatch6.TaggedDispatcher
import app.datastore.FlowAdapter
import app.datastore.RecruiterDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import Bb.RecruiterApi
import app.user.prefs.AppPrefs

class DashboardViewModel(private val repository: TaggedDispatcher) : ViewModel() {

    /**
     * Only this class writes it; observers read it through state.
     */
    private val _state = MutableStateFlow<PlaceholderBase>(DashboardInitialState)
    val state: StateFlow<PlaceholderBase> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Stored recruiter details, with a JSON null as the default
            val userJson = RecruiterDataStore.dataStoreManager.observe(
                Json.encodeToString(User.serializer().nullable, null),
                "recruiter_details_v1"
            )
            FlowAdapter(userJson, 3).collectLatest(UserLoadCoroutine(this@DashboardViewModel, null) as suspend (User?) -> Unit)
        }
    }

    suspend fun fetchJobs() {
        // Reset first, so observers see the initial state while the request is running.
        _state.value = DashboardInitialState
        try {
            val response = (repository.target as RecruiterApi).getDashboardWidgetJobs()
            // status is nullable, so null fails here just as false does.
            if (response.status == true) {
                if (!response.data.isNullOrEmpty()) {
                    val jobs = response.data ?: emptyList()
                    val isAdmin = AppPrefs.preferences.getBoolean("isAdmin", false)
                    _state.value = SuccessResult(jobs, isAdmin)
                } else {
                    _state.value = ErrorResult("No data available")
                }
            } else {
                _state.value = ErrorResult(response.message ?: "Unknown error occurred")
            }
        } catch (e: Exception) {
            // Any exception, including a failed cast of repository.target, ends in ErrorResult.
            _state.value = ErrorResult(CommonUtils.getErrorMessage(e))
        }
    }
}
