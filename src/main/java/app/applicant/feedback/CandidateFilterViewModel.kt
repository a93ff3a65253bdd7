/*
 * Holds the state of a candidate filter screen as public MutableStateFlows that observers read and
 * set directly, plus a private map from filter names to drawable ids. rectState carries a
 * CmpUiState with a flag and a Rect, and rectFlow republishes it as a read-only StateFlow. Nothing
 * in the class links the other flows to each other; each keeps whatever its observers last wrote.
 */
package app.applicant.feedback

import android.graphics.Rect
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CandidateFilterViewModel(
    private val repo: JobApiRepository,
) : ViewModel() {

    val rectState = MutableStateFlow(CmpUiState(false, Rect()))
    /**
     * Each value from rectState goes through copy() before it is published. SharingStarted.Eagerly
     * starts collecting as soon as the ViewModel is built and keeps going until viewModelScope is
     * cancelled, and the initial value is a copy of rectState's current value, so the flow has a
     * value before any collector attaches.
     */
    val rectFlow: StateFlow<CmpUiState> = rectState
        .map { it.copy() }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            rectState.value.copy(),
        )

    val isRefreshing       = MutableStateFlow(false)
    val selectedJob        = MutableStateFlow<Any?>(null)
    val sortOption         = MutableStateFlow<SortOption>(SortOption.None)
    val errorMessage       = MutableStateFlow<String?>(null)
    val showFilters        = MutableStateFlow(false)
    val showSheet          = MutableStateFlow(false)

    val selectedTab        = MutableStateFlow<List<Any>>(emptyList())
    val searchQuery        = MutableStateFlow("")
    /**
     * The index starts at -1, which is outside every list index.
     */
    val selectedIndex      = MutableStateFlow(-1)
    /**
     * The status filter starts at SubTabType.ALL, while the tab list starts empty.
     */
    val statusFilter       = MutableStateFlow(SubTabType.ALL)
    val hasChanges         = MutableStateFlow(false)
    /** Whether the response manager's app bar is fully collapsed. */
    val collapsedState     = MutableStateFlow(false)
    /** Counts and filter buckets of the response manager, as its observers last set them. */
    val totalCountFlow     = MutableStateFlow(0)
    val hasResultsFlow     = MutableStateFlow(false)
    val bucketsFlow        = MutableStateFlow<List<Bucket>>(emptyList())
    /**
     * The applied buckets are kept in a flow of their own next to bucketsFlow, so writing one
     * leaves the other unchanged.
     */
    val appliedFilterState = MutableStateFlow<List<Bucket>>(emptyList())
    val filterAppliedFlow  = MutableStateFlow(false)
    val errorFlow          = MutableStateFlow<String?>(null)

    // Resource ids keyed by filter name
    private val filterResources: Map<String, Int> = buildMap {
        // Lookups match the exact filter-name string. A name with no entry, such as
        // RELEVANT_INDUSTRY_3, returns null from get, so callers need a fallback icon.
        put("NEW_CANDIDATES",          R.drawable.ic_new_candidates)
        put("AVAILABLE_NEARBY",        R.drawable.ic_available_nearby)
        put("WITHIN_SALARY_BUDGET",    R.drawable.ic_within_salary_budget)
        put("RELEVANT_JOB_EXPERIENCE", R.drawable.ic_relevant_job_experience)
        put("WITH_RESUME",             R.drawable.ic_with_resume)
        put("ENGLISH_FLUENCY",         R.drawable.ic_english_fluency)
        put("MATCHING_SKILLS",         R.drawable.ic_matching_skills)
        put("ASSETS",                  R.drawable.ic_assets_filter)
        put("RELEVANT_INDUSTRY_1",     R.drawable.ic_industry_1)
        put("RELEVANT_INDUSTRY_2",     R.drawable.ic_industry_1)
        put("RELEVANT_INDUSTRY_4",     R.drawable.ic_industry_4)
        put("RELEVANT_INDUSTRY_5",     R.drawable.ic_industry_5)
        put("RELEVANT_INDUSTRY_6",     R.drawable.ic_industry_6)
        put("RELEVANT_INDUSTRY_7",     R.drawable.ic_industry_7)
        put("RELEVANT_INDUSTRY_8",     R.drawable.ic_industry_8)
        put("RELEVANT_INDUSTRY_10",    R.drawable.ic_industry_10)
        put("RELEVANT_INDUSTRY_11",    R.drawable.ic_industry_11)
        put("RELEVANT_INDUSTRY_12",    R.drawable.ic_industry_12)
    }

    fun refresh() {
        viewModelScope.launch {  }
    }

}
