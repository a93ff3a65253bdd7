/*
 * Builds the job header for the fragment's current job, taking the title and plan from the job and
 * routing share, back and coin taps to the fragment's own methods.
 */
package app.solrobex

import androidx.compose.runtime.Composable
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import app.dashboard3.JobHeader

@Composable
fun ShareJobContent(fragment: SolroBexFragment) {
    val jobTitle = fragment.job.jobTitle.toString()
    val jobPlan = JobPlan.fromString(fragment.job.jobPlan)
    // Jobs in these states are shown as inactive in the header
    val deactivatedState =
        arrayOf(
            DashboardView.Expired.ordinal,
            DashboardView.Close.ordinal,
            DashboardView.UnderReviewReco.ordinal
        )
    // The share button shows only when the job's viewType equals none of the three DashboardView
    // ordinals, so viewType must hold an ordinal index rather than a name.
    JobHeader(
        jobTitle = jobTitle,
        plan = jobPlan,
        showShareButton = (fragment.job.viewType in deactivatedState).not(),
        onShareClick = fragment::onShareClicked,
        onBackClick = fragment::onBackClicked,
        onCoinClick = fragment::onCoinClick
    )
}
