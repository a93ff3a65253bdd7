package gtm

import Bb.ApiResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.company.data.FetchResponseCollector
import app.company.data.RecruiterStateRepository
import app.company.data.RequestIdFetchCollector
import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.gtm.GtmConfigData
import com.lanletra.recruiter.base.entities.gtm.RequestStatusData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Loads the GTM slides (recruiter/gtm/config) and follows the transfer request's status
 * (getRequestStatus); isCompleted turns true once the request has succeeded.
 */
class GtmViewModel @Inject constructor(
    private val repository: RecruiterStateRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow<GtmUiState>(GtmUiState.Loading)
    val uiState: StateFlow<GtmUiState> = _uiState

    private val _isCompleted = MutableStateFlow(false)
    val isCompleted: StateFlow<Boolean> = _isCompleted

    init {
        updateGtmConfig()
    }

    /** Loads the slides again; the status already known is kept. */
    fun updateGtmConfig() {
        viewModelScope.launch {
            val result = flow<Any> { FetchResponseCollector(repository).invoke(this) }
                .catch { emit(ApiResult.ErrorResult(it)) }
                .first()
            val current = _uiState.value as? GtmUiState.Content
            _uiState.value = when (result) {
                is ApiResult.Success -> GtmUiState.Content(
                    data = result.data as? GtmConfigData ?: GtmConfigData(),
                    status = current?.status,
                    email = current?.email,
                    timestamp = current?.timestamp ?: 0L
                )
                is ApiResult.ErrorResult -> GtmUiState.Error(result.throwable.message ?: "Something went wrong")
                else -> _uiState.value
            }
        }
    }

    /**
     * Asks for the status of the recruiter's recent join request; GtmStatusContent passes the
     * slides' total duration.
     */
    fun getGTMStatus(duration: Long) {
        viewModelScope.launch {
            val requestId = RecruiterDataStore.getRecruiterDetails()?.recentRecruiterRequest?.id ?: return@launch
            val result = flow<Any> { RequestIdFetchCollector(repository, requestId).invoke(this) }
                .catch { emit(ApiResult.ErrorResult(it)) }
                .first()
            val status = ((result as? ApiResult.Success)?.data as? RequestStatusData) ?: return@launch
            val current = _uiState.value
            if (current is GtmUiState.Content) {
                _uiState.value = current.copy(status = status.status, timestamp = duration)
            }
            if (status.status == "SUCCESS") {
                _isCompleted.value = true
            }
        }
    }
}
