/*
 * Holds the job plan screen state in a MutableStateFlow that starts from a fixed default, using
 * JobPlan.NOTHING and the text "Post this Job".
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.ViewModel
import com.lanletra.recruiter.base.enums.JobPlan
import jobpost.ui.JobPlanUiState
import kotlinx.coroutines.flow.MutableStateFlow

class JobPlanVM : ViewModel() {
    val uiStateMutableStateFlow = MutableStateFlow(
        JobPlanUiState(0L, false, 0, JobPlan.NOTHING, "Post this Job", null, null, false, JobPlan.NOTHING, true, "")
    )
}
