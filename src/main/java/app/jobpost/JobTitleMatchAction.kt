/*
 * Resolves typed text to a job title. It reports a case-insensitive exact match among the loaded
 * titles, or else a new JobTitle built from the raw query.
 */
package app.jobpost

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.lanletra.recruiter.base.entitiesv2.JobTitle

class JobTitleMatchAction(private val viewModel: LazyPagingItems<JobTitle>, private val onResult: (JobTitle) -> Unit, private val query: MutableState<String>, private val mode: Int) : () -> Unit {
    override fun invoke() {
        // Only the query is trimmed: " Nurse " matches "nurse" but not "nurse ".
        val title = query.value.lowercase().trim()
        
        val match = viewModel.itemSnapshotList.firstOrNull { it?.title?.lowercase() == title }

        if (match == null) {
            onResult(JobTitle(query.value))
        } else {
            onResult(match)
        }
    }
}
