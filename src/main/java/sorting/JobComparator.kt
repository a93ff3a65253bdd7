package sorting

import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.DashboardView

/**
 * Orders dashboard job lists; [kind] picks the order. Kind 2 (the closed-jobs tab) keeps the jobs
 * in the order the pages came and moves the archived-jobs rows (ArchivedJob, EmptyArchivedJob) to
 * the end, so pages appended after such a row end up above it. The sort is stable.
 */
class JobComparator(private val kind: Int) : Comparator<Job> {
    override fun compare(first: Job, second: Job): Int = when (kind) {
        2 -> isArchivedRow(first).compareTo(isArchivedRow(second))
        else -> 0
    }

    private fun isArchivedRow(job: Job): Boolean =
        job.viewType == DashboardView.ArchivedJob.ordinal || job.viewType == DashboardView.EmptyArchivedJob.ordinal
}
