package manager

import androidx.lifecycle.ViewModel
import app.applicant.feedback.SubTabType
import com.lanletra.recruiter.base.entities.dashboard.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Screen state of a job's response manager: the fragment and its observers set it, the compose
 * content collects it.
 */
class CandidateManagerViewModel : ViewModel() {
    val job = MutableStateFlow<Job?>(null)
    val subTabType = MutableStateFlow(SubTabType.ALL)
    val subTabId = MutableStateFlow<String?>(null)
    val isEmailVerified = MutableStateFlow(false)
    val companyStatus = MutableStateFlow<String?>(null)
    val isLoading = MutableStateFlow(false)
    /** Empty when the last load had no error. */
    val errorMessage = MutableStateFlow("")
    val emptyState = MutableStateFlow(EmptyStateType.None)
    /** The bottom content shows the empty state ([emptyState]) at 0; nothing sets another value. */
    val viewState = MutableStateFlow(0)
    val interactionState = MutableStateFlow(false)
    val filterApplied = MutableStateFlow(false)

    /** The empty state ([emptyState]) under the name the bottom content collects it by. */
    val uiState: MutableStateFlow<EmptyStateType>
        get() = emptyState
}
