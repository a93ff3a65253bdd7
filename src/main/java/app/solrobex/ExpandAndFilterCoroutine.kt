/*
 * Expands the app bar, reloads applicants with the given filter ids, then logs a filter-click
 * analytics event.
 */
package app.solrobex

import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import app.user.prefs.AnalyticsEvent
import app.ui.credits.CommonUtils
import java.util.HashSet

/**
 * Expand AppBar, refresh applicants with filters, track analytics.
 */
suspend fun expandAndFilterCoroutine(fragment: SolroBexFragment, filters: HashSet<Int>) {
    fragment.binding.appBarLayout.setExpanded(true)
    fragment.refreshApplicants(filters)
    val job = fragment.job
    // The event carries the job title (empty when null), the job id as a string, filterIds, and
    // showPremiumTrialBanner under the tab_id key.
    CommonUtils.trackFragmentEvent(
        fragment, AnalyticsEvent.CMP_BELLY_FILTER_CLICKED,
        mapOf(
            "job_title" to (job.title ?: ""),
            "filter_ids" to fragment.filterIds,
            "tab_id" to fragment.showPremiumTrialBanner,
            "job_id" to job.id.toString()
        )
    )
}
