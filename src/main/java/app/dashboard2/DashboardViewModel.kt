/*
 * Keeps the dashboard screen state in a private-write StateFlow, which the UI reads through
 * uiState. Construction launches two coroutines for live jobs and team members, then starts a
 * first dashboard fetch with isLoading set. Callers can run fetchDashboard again with isRefreshing
 * set.
 */
package app.dashboard2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletra.recruiter.base.enums.TabType
import jobs.JobsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import team.TeamRepository
import uistate.DashboardUiState
import userdashboard.UserDashboardRepo

class DashboardViewModel(
    val userDashboardRepo: UserDashboardRepo,
    val teamRepository: TeamRepository,
    val jobsRepository: JobsRepository
) : ViewModel() {

    val mutableUiState = MutableStateFlow(DashboardUiState())
    val uiState: StateFlow<DashboardUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The empty collectLatest block ignores each emitted value, but collection keeps
            // running until viewModelScope is cancelled.
            jobsRepository.getJobs(TabType.LIVE.type).collectLatest { }
        }
        viewModelScope.launch {
            // first() takes only the first emission and then stops collecting, and the result is
            // not stored.
            teamRepository.getTeamMembers().first()
        }
        // The first fetch sets isLoading to true and leaves isRefreshing false.
        fetchDashboard(isLoading = true)
    }

    // Marks the loading flags on the current state, then replaces the state with the repository's result.
    fun fetchDashboard(isLoading: Boolean = false, isRefreshing: Boolean = false) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isRefreshing = isRefreshing, isLoading = isLoading) }
            // This replaces the whole state with the repository's first emission, so the flags set
            // above last only until that result arrives.
            mutableUiState.update { userDashboardRepo.getDashboard(isRefreshing).first() }
        }
    }
}
