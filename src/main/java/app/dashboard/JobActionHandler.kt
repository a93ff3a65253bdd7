/*
 * Handles ClosedJobsTab callbacks, with kind choosing the branch. Kind 0 passes a job to the tab's
 * listener and logs a repost click. Kind 1 opens candidate management on the hired tab. Kind 2
 * appends a page of closed or rejected jobs from a dashboard result. Kind 3 asks the dashboard
 * activity to fetch a job by id. Each branch casts value to the type it expects, so a mismatched
 * kind and value throws ClassCastException.
 */
package app.dashboard

import app.ui.credits.trackFragmentEvent
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success as SuccessResult
import app.di3.ActionGlobalCandidateManagementFragment
import app.common.navigateToDestination
import app.startup.CertificateAction
import app.user.prefs.AnalyticsEvent
import lornetia.ui.BoostComposables.dashboardActivityOf
import com.lanletra.recruiter.base.entities.dashboard.DashboardResponse
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.DashboardView

class JobActionHandler(
    private val fragment: ClosedJobsTab,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val job = value as Job
                fragment.listener?.invoke(job)
                trackFragmentEvent(fragment, AnalyticsEvent.REPOST_JOB_CLICKED, mapOf("job_id" to job.jobId.toString()))
            }

            1 -> {
                val job = value as Job
                // Analytics and navigation run only while the fragment is attached with a context;
                // otherwise the click is ignored.
                if (fragment.isAdded && fragment.context != null) {
                    trackFragmentEvent(fragment, AnalyticsEvent.VIEW_HIRED_CANDIDATES, mapOf("job_title" to job.jobTitle.orEmpty(), "job_id" to job.jobId.toString()))
                    val args = ActionGlobalCandidateManagementFragment(job)
                    args.setTabId("HIRED")
                    navigateToDestination(fragment, args)
                }
            }

            2 -> {
                val apiResult = value as ApiResult<*>
                // Incremented for every result before it is checked, so errors and empty pages
                // also advance it.
                fragment.pageSize++
                if (apiResult is SuccessResult) {
                    // A success with null data returns here without refreshing the list.
                    val response = apiResult.data as DashboardResponse? ?: return
                    val totalPages: Int = response.totalPages ?: 0
                    val pageNo: Int = response.pageNo ?: 0
                    val closeRejectJobs: List<Job>? = response.closeRejectJobs
                    // A null or empty page changes nothing and skips the refresh.
                    if (closeRejectJobs != null && closeRejectJobs.isNotEmpty()) {
                        val jobs = fragment.jobList
                        jobs.addAll(closeRejectJobs)
                        // On the last page, for example pageNo 3 of totalPages 3, archived and
                        // empty-archived placeholder rows are removed from the whole accumulated
                        // list, not only from the new page.
                        if (pageNo == totalPages) {
                            val filtered = ArrayList<Job>()
                            for (job in jobs) {
                                if ((job.viewType in arrayOf(DashboardView.ArchivedJob.ordinal, DashboardView.EmptyArchivedJob.ordinal)).not()) filtered.add(job)
                            }
                            jobs.clear()
                            jobs.addAll(filtered)
                        }
                        fragment.refreshJobList()
                    }
                } else {
                    apiResult is ErrorResult
                }
            }

            3 -> {
                val job = value as Job
                (fragment.dashboardActivityOf())?.fetchJobById(job.jobId)
            }
        }
    }
}
