package app.dashboard

import com.lanletra.recruiter.base.entities.dashboard.Job

/** What the recruiter chose for a draft or under-review job in the under-review tab. */
sealed class JobActions {
    /** Post the job again. */
    data class Repost(val job: Job) : JobActions()

    /** Delete the draft. */
    data class Delete(val job: Job) : JobActions()

    /** Make the job active. */
    data class MakeActive(val job: Job) : JobActions()

    /** Mark the job closed; without a job nothing happens. */
    data class MarkClosed(val job: Job?) : JobActions()
}
