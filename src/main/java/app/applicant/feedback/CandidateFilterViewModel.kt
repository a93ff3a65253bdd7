package app.applicant.feedback

import android.graphics.Rect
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

    /**
     * Eagerly starts collecting in viewModelScope at construction, so rectFlow.value stays current
     * with no collectors. As a StateFlow it drops any emission equal to its current value.
     */
    val rectState = MutableStateFlow(CmpUiState(false, Rect()))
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
     * Starts at -1, below any valid list index.
     */
    val selectedIndex      = MutableStateFlow(-1)
    val statusFilter       = MutableStateFlow(SubTabType.ALL)
    val hasChanges         = MutableStateFlow(false)
    /** Whether the response manager's app bar is fully collapsed. */
    val collapsedState     = MutableStateFlow(false)
    /** Counts and filter buckets of the response manager, as its observers last set them. */
    val totalCountFlow     = MutableStateFlow(0)
    val hasResultsFlow     = MutableStateFlow(false)
    val bucketsFlow        = MutableStateFlow<List<Bucket>>(emptyList())
    val appliedFilterState = MutableStateFlow<List<Bucket>>(emptyList())
    val filterAppliedFlow  = MutableStateFlow(false)
    val errorFlow          = MutableStateFlow<String?>(null)

    // Resource ids keyed by filter name
    private val filterResources: Map<String, Int> = buildMap {
        put("NEW_CANDIDATES",          2131231569)
        put("AVAILABLE_NEARBY",        2131231229)
        put("WITHIN_SALARY_BUDGET",    2131231769)
        put("RELEVANT_JOB_EXPERIENCE", 2131231635)
        put("WITH_RESUME",             2131231768)
        put("ENGLISH_FLUENCY",         2131231432)
        put("MATCHING_SKILLS",         2131231695)
        put("ASSETS",                  2131231307)
        // RELEVANT_INDUSTRY_1 and _2 share one id. Keys _3 and _9 are absent, so looking them up
        // returns null.
        put("RELEVANT_INDUSTRY_1",     2131231415)
        put("RELEVANT_INDUSTRY_2",     2131231415)
        put("RELEVANT_INDUSTRY_4",     2131231621)
        put("RELEVANT_INDUSTRY_5",     2131231390)
        put("RELEVANT_INDUSTRY_6",     2131231561)
        put("RELEVANT_INDUSTRY_7",     2131231464)
        put("RELEVANT_INDUSTRY_8",     2131231231)
        put("RELEVANT_INDUSTRY_10",    2131231196)
        put("RELEVANT_INDUSTRY_11",    2131231197)
        put("RELEVANT_INDUSTRY_12",    2131231732)
    }

    fun refresh() {
        viewModelScope.launch {  }
    }

}
