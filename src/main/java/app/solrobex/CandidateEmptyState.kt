package app.solrobex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.ui.theme.AppTheme
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import manager.EmptyStateType

/**
 * The candidate manager's content under its list: while the list shows nothing ([currentViewState]
 * not 0) it tells the recruiter why, by the empty state of the selected tab ([state]), the
 * applied filters or the load error.
 */
fun ContentLambda(
    fragment: SolroBexFragment,
    jobPost: State<JobPost?>,
    density: Density,
    interactionState: State<Boolean>,
    currentViewState: State<Int>,
    appliedFilters: State<Boolean>,
    subTabId: State<String?>,
    applicantsFlow: State<PagingData<*>?>,
    state: State<EmptyStateType>,
): @Composable () -> Unit = {
    if (currentViewState.value != 0) {
        val message = when {
            state.value == EmptyStateType.Error -> fragment.viewModel.errorMessage.value
                .ifEmpty { "Something went wrong. Please try again." }
            appliedFilters.value -> "No candidates match the selected filters"
            else -> when (state.value) {
                EmptyStateType.All -> "No candidates yet for ${fragment.job.title ?: "this job"}"
                EmptyStateType.Actioned -> "You have not contacted any candidates yet"
                EmptyStateType.UnderReviewActioned -> "Your job is under review; candidates show once it is live"
                EmptyStateType.Hired -> "No candidates hired yet"
                EmptyStateType.Rejected -> "No candidates marked as not interested"
                EmptyStateType.DirectApplies -> "No direct applies yet"
                EmptyStateType.Recommendation -> "No recommended candidates yet"
                EmptyStateType.Database -> "No database matches yet"
                else -> ""
            }
        }
        if (message.isNotEmpty()) {
            AppTheme {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = message,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
