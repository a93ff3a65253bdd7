/*
 * Loads the first page of live jobs, up to ten, when the view model is created, and publishes the
 * outcome as a DashboardState flow. The state starts as Loading and is then replaced once, by
 * either a SuccessResult with the filtered jobs or an ErrorResult with a message.
 */
package dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.DispatchHolder
import com.lanletra.recruiter.base.enums.TabType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DashboardViewModel(private val repository: DispatchHolder) : ViewModel() {

    private val mutableState = MutableStateFlow<DashboardState>(DashboardState.Loading)
    /**
     * The field exposes the same mutable flow rather than a read-only view, so collectors can also
     * assign to it.
     */
    val uiState : MutableStateFlow<DashboardState> = mutableState


    init {
        fetchDashboardData()
    }

    private fun fetchDashboardData() {
        viewModelScope.launch {
            try {
                val response =
                    repository.service.getJobDashboard(tabType = TabType.LIVE.type, page = 1, limit = 10)

                if (response.status == true) {
                    val dashboardResponse = response.data
                    if (dashboardResponse != null) {
                        val allLiveJobs = dashboardResponse.liveJobs ?: emptyList()
                        // Only jobs whose isResdexAllowed is true are kept; jobs where it is false
                        // or null are dropped.
                        val filteredJobs = allLiveJobs.filter { it.isResdexAllowed == true }
                        mutableState.value = SuccessResult(filteredJobs)
                    } else {
                        mutableState.value = ErrorResult("No data available")
                    }
                } else {
                    mutableState.value = ErrorResult(response.message ?: "Unknown error occurred")
                }
            } catch (e: Exception) {
                mutableState.value = ErrorResult(e.message ?: "An error occurred")
            }
        }
    }
}
