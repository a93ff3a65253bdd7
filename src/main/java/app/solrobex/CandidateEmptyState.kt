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
import obviVex.LorneTiaUiHelpers

/**
 * The candidate manager's content under its list: at view state 0 (the state the premium empty
 * state is tracked in) it shows the empty state of the selected tab ([state]): the load error, or
 * on the New tab's sub-tabs the app's "No new candidates" state. Other states have no content.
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
    if (currentViewState.value == 0) {
        when (state.value) {
            EmptyStateType.Error -> AppTheme {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = fragment.viewModel.errorMessage.value,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center
                    )
                }
            }
            EmptyStateType.All, EmptyStateType.DirectApplies, EmptyStateType.Recommendation, EmptyStateType.Database ->
                LorneTiaUiHelpers.showContactedEmptyState(0)
            else -> {}
        }
    }
}
