package app.dashboard.items

import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

// Dashboard actions under the names the job rows' click handlers call.

/** The job card's menu, anchored at (x, y) in window coordinates. */
fun DashboardFragment.showJobPopup(job: Job, x: Int, y: Int) = showActiveJobMenu(job, x, y)

/**
 * "Complete now" on a draft row: loads the job with its fields and opens it in the job form
 * (the promote screen instead when isPromote is true).
 */
fun DashboardFragment.openDraftJob(jobId: Long, isPromote: Boolean) = showJobDetails(jobId, isPromote)
