package app.jobpost

import app.ui.text.saveIncompleteJobPost
import com.lanletra.recruiter.base.entities.JobPost
import com.squareup.moshi.Moshi

/** Draft handling of the post-job pages. */
object JobPostHelpers {
    /**
     * Keeps what was entered: saves [jobPost] as the incomplete draft, written with [moshi] (only
     * while the post has no job id, as saveIncompleteJobPost does).
     */
    @JvmStatic
    fun applyChanges(jobPost: JobPost, moshi: Moshi) {
        jobPost.saveIncompleteJobPost(moshi)
    }
}
