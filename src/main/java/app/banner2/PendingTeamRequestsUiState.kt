package app.banner2

import com.lanletra.recruiter.base.entities.userdashboard.TeamMember

/**
 * What PendingRequestsViewModel shows: Idle while the one load runs, then Loaded with at least one
 * pending request or Error with a message.
 */
sealed class PendingTeamRequestsUiState {
    object Idle : PendingTeamRequestsUiState()

    data class Loaded(val requests: List<TeamMember>) : PendingTeamRequestsUiState()

    data class Error(val message: String) : PendingTeamRequestsUiState()
}
