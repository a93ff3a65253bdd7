package compose

import androidx.compose.runtime.Composable
import app.dashboard.ClosedJobsTab
import app.dashboard.common.JobListLoadingOverlay

/** The closed-jobs tab's overlay: placeholder rows while a page loads. */
@Composable
fun ClosedJobsStatus(tab: ClosedJobsTab) {
    JobListLoadingOverlay(tab.loadingState)
}
