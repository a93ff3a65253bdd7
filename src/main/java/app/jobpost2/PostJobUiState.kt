package app.jobpost2

import androidx.lifecycle.ViewModel
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.base.entitiesv2.JobTitle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the post-job pages held across recompositions: the four job counters shown in the
 * header (free and premium jobs posted / allowed), whether the page action is on, the job-title
 * suggestions and the flags the pages set.
 */
class PostJobUiState : ViewModel() {
    val freeJobsPosted = MutableStateFlow(0)
    val freeJobLimit = MutableStateFlow(5)
    val premiumJobsPosted = MutableStateFlow(0)
    val premiumJobLimit = MutableStateFlow(0)

    // The header reads the counters in this order.
    @JvmField val primaryValue = freeJobsPosted
    @JvmField val secondaryValue = freeJobLimit
    @JvmField val tertiaryValue = premiumJobsPosted
    @JvmField val quaternaryValue = premiumJobLimit

    @JvmField val actionEnabled = MutableStateFlow(true)
    val isActive = MutableStateFlow(true)
    val isLoading = MutableStateFlow(false)
    val triggered = MutableStateFlow(false)
    val showCohortMatchError = MutableStateFlow(false)
    val titleEdited = MutableStateFlow(false)
    val jobTitle = MutableStateFlow("")
    val titleSuggestions = MutableStateFlow<List<JobTitle>>(emptyList())

    /** The categories offered when a picked job title belongs to more than one. */
    val categoryOptions = MutableStateFlow<List<Category>>(emptyList())
}
